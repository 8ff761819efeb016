/*
 * Attaches debounced click listeners to the cancel and OK views of a LoginResultDialog, both
 * calling its onViewClicked, and removes them again on unbind. The dialog has no fields for these
 * views, so only this class holds references to them.
 */
package com.velnerel.autoparts.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class LoginResultDialog_ViewBinding implements Unbinder {
    private LoginResultDialog target;

    private View tvCancelView, tvOkView;

    @UiThread
    public LoginResultDialog_ViewBinding(final LoginResultDialog target, View source) {
        this.target = target;

        // Throws an exception naming the method if the layout lacks tv_cancel.
        tvCancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tvOkView = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        // Same handler as cancel; the dialog tells the two apart by view ID.
        tvOkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginResultDialog target = this.target;
        // A second unbind throws here rather than dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes the guard above catch any repeat call.
        this.target = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
