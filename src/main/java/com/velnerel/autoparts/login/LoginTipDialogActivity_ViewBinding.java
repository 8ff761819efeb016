/*
 * Assigns the title, tip and OK text views of a LoginTipDialogActivity from the given source and
 * clears those fields on unbind. No click listener is bound here, because the activity sets its
 * own on tv_ok.
 */
package com.velnerel.autoparts.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class LoginTipDialogActivity_ViewBinding implements Unbinder {
    private LoginTipDialogActivity target;

    @UiThread
    public LoginTipDialogActivity_ViewBinding(LoginTipDialogActivity target, View source) {
        this.target = target;

        // Throws if a view is absent or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginTipDialogActivity target = this.target;
        // unbind works only once; the null target marks it as done.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvTitle = null;
        target.tvTip = null;
        target.tvOk = null;
    }
}
