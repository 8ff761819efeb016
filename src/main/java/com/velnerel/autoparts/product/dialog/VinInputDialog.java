/*
 * Asks for a VIN in a small centred box. The text is shown in capitals and handed to the caller
 * trimmed and upper-cased when the user confirms, by button or by the keyboard's done key; the
 * caller decides what to do with an empty text.
 */
package com.velnerel.autoparts.product.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.CenterDialog;
import com.velnerel.xhero.util.AllCapsTransformation;

public class VinInputDialog extends CenterDialog {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private VinInputListener listener;

    public VinInputDialog(@NonNull Context context, VinInputListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_vin_input);
        ButterKnife.bind(this);

        et.setTransformationMethod(new AllCapsTransformation());
        et.setImeOptions(EditorInfo.IME_ACTION_DONE);
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    confirm();
                    return true;
                }
                return false;
            }
        });
    }

    private void confirm() {
        dismiss();
        if (listener != null) {
            listener.onVinEntered(et.getText().toString().trim().toUpperCase());
        }
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                confirm();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface VinInputListener {
        void onVinEntered(String vin);
    }
}
