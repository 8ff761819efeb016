/*
 * Shows a wheel picker of Option entries in a dialog and reports the chosen entry through
 * SelectListener when the OK text is tapped. The constructor fills the wheel from the list, and
 * onItemSelected keeps the scrolled position in selectedIndex. selectItem moves the wheel to a
 * label and then opens the dialog. The click handler passes the index and its option to the
 * listener before dismissing.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.BaseDialog;
import com.velnerel.xhero.widget.PickerView.ArrayWheelAdapter;
import com.velnerel.xhero.widget.PickerView.OnItemSelectedListener;
import com.velnerel.xhero.widget.PickerView.WheelView;

import java.util.List;

public class WeelSelectDialog extends BaseDialog implements OnItemSelectedListener {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.wp)
    WheelView wp;
    private SelectListener listener;
    private List<Option> items;
    /**
     * Index into items of the current wheel position; it stays 0 until the wheel reports a
     * selection or selectItem finds a label.
     */
    private int selectedIndex;

    public WeelSelectDialog(@NonNull Context context, List<Option> items, SelectListener listener) {
        super(context);
        setContentView(R.layout.dialog_select_usertype);
        // Binding must follow setContentView so the tv_cancel, tv_ok and wp views already exist in
        // the inflated layout.
        ButterKnife.bind(this);


        this.listener = listener;
        this.items = items;

        wp.setOnItemSelectedListener(this);
        wp.setTextSize(18);//设置滚轮字体大小
        // The wheel shows each Option through its toString, which returns the label.
        wp.setAdapter(new ArrayWheelAdapter<>(items));

    }


    @Override
    public void onItemSelected(WheelView wheelView, int position, Object o) {
        selectedIndex = position;
    }


    public void selectItem(String label) {
        for (Option option : items) {
            if (option.label.equals(label)) {
                // Option does not override equals, so indexOf matches this same instance and gives
                // the loop's position.
                selectedIndex = items.indexOf(option);
                break;
            }
        }
        // If no label matched, selectedIndex keeps its earlier value and the wheel is moved there.
        wp.setCurrentItem(selectedIndex);
        show();

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Cancel only falls through to dismiss, while OK first reports the stored index and its
        // Option.
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_ok:
                listener.onOptionChosen(selectedIndex, items.get(selectedIndex));
                break;


        }
        dismiss();
    }


    public interface SelectListener {
        void onOptionChosen(int index, Option option);
    }


    /**
     * Pairs a numeric code with the label that the wheel shows and selectItem matches against.
     */
    public static class Option {
        public int code;
        public String label;

        public Option(int code, String label) {
            this.code = code;
            this.label = label;
        }


        @Override
        public String toString() {
            return label;
        }
    }
}
