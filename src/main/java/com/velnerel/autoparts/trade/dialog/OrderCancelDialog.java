/*
 * Shows a dialog that collects a cancellation reason and passes the trimmed text to a
 * CancelListener. The constructor sets the layout before binding, because binding looks the views
 * up in it. Taps on tv_cancel and tv_ok both arrive at onViewClicked, which either closes the
 * dialog or checks the text first.
 */
package com.velnerel.autoparts.trade.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.base.BaseActivity;
import com.velnerel.xhero.dialog.BaseDialog;
import com.velnerel.xhero.util.StringUtil;
import com.velnerel.xhero.util.ToastUtil2;

public class OrderCancelDialog extends BaseDialog {
    @BindView(R.id.et_txt)
    EditText etTxt;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Receives the reason. It must be non-null by the time OK is tapped with text entered.
     */
    CancelListener listener;
    /**
     * Kept for dispatchTouchEvent. It must be a BaseActivity, or the cast there throws on the
     * first touch.
     */
    Context context;
    public OrderCancelDialog(@NonNull Context context, CancelListener listener) {
        super(context);
        this.listener=listener;
        this.context=context;
        setContentView(R.layout.dialog_order_cancel);
        ButterKnife.bind(this);
    }


    /**
     * Hides the keyboard for etTxt on every touch inside the dialog and then dispatches as usual,
     * so touch handling itself is unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        ((BaseActivity)context).hideSoftInput(etTxt);
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // Trimming makes input of only spaces count as empty. In that case the toast
                // appears, the dialog stays open and the listener is not called; otherwise the
                // listener gets the text before the dialog closes.
                String txt=etTxt.getText().toString().trim();
                if (StringUtil.isEmpty(txt)){
                    ToastUtil2.show("请输入取消原因");
                    return;
                }
                listener.onConfirm(txt);
                dismiss();
                break;
        }
    }
    public interface CancelListener{
        void onConfirm(String txt);
    }
}
