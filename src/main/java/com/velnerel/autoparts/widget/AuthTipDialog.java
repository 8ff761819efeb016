package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.CenterDialog;

/**
 * Tells a member whose company is not certified yet to certify it first; the choice (go and
 * certify, or not) is reported once through ConfirmListener, which may be null.
 */
public class AuthTipDialog extends CenterDialog implements View.OnClickListener {

    private ConfirmListener listener;

    public AuthTipDialog(@NonNull Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_auth_tip);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // Only the two buttons close it, so the member has to choose.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if (listener == null) {
            return;
        }
        listener.onResult(view.getId() == R.id.tv_ok);
    }

    public interface ConfirmListener {
        void onResult(boolean result);
    }
}
