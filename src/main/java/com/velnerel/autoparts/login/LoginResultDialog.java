/*
 * Shows a centered dialog whose two buttons both close it; the OK button first dials a fixed phone
 * number through AppUtils.
 */
package com.velnerel.autoparts.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.utils.AppUtils;
import com.velnerel.xhero.dialog.CenterDialog;

public class LoginResultDialog extends CenterDialog {
    public LoginResultDialog(@NonNull Context context) {
        super(context);
        this.setContentView(R.layout.dialog_login_result);
        // Binding must follow setContentView, since the click targets are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel goes straight to dismiss, so every click path ends by closing the dialog.
        if (id != R.id.tv_cancel) {
            if (id == R.id.tv_ok) {
                AppUtils.dialPhone(getContext(), "0000-00000000");
            }
        }
        dismiss();
    }
}
