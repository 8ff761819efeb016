/*
 * Wires the login screen's views into a LoginActivity and sends clicks on five of them to its
 * single onViewClicked handler. The constructor looks up each view in the given source by ID and
 * casts it into the activity's matching field. It then attaches a debouncing click listener, and
 * unbind later reverses all of it. Each clickable view is also kept in a field here, so its
 * listener can be removed even when the activity has no field for that view.
 */
package com.velnerel.autoparts.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind and null afterwards, which is how a second unbind is detected.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can detach their listeners; ivCloseView and tvRegisterView have no
     * matching field on the activity.
     */
    private View ivEyeView, tvForgetView, tvLoginView, ivCloseView, tvRegisterView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the ID is missing or the
        // view has another type, so a layout change fails here rather than as a later null.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        // Looked up untyped first because one view serves both as the ivEye field and as a click
        // source; the description names both uses in any error.
        ivEyeView = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
        target.ivEye = Utils.castView(ivEyeView, R.id.iv_eye, "field 'ivEye'", ImageView.class);
        // All five listeners call the same onViewClicked, which tells them apart by view ID; the
        // debouncing base class drops taps that come too close after the previous one.
        ivEyeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tvForgetView = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(tvForgetView, R.id.tv_forget, "field 'tvForget'", TextView.class);
        tvForgetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);

        tvLoginView = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(tvLoginView, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Click-only binding: no activity field is assigned for this view.
        ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        tvRegisterView = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        tvRegisterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Makes a double unbind fail loudly instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first means any later unbind hits the guard, even if a step below
        // throws.
        this.target = null;
        target.etAccount = null;
        target.etPwd = null;
        target.ivEye = null;
        target.tvForget = null;
        target.llRoot = null;
        target.tvLogin = null;
        // The listeners capture the activity, so removing them breaks the link from view to
        // activity.
        ivEyeView.setOnClickListener(null);
        ivEyeView = null;
        tvForgetView.setOnClickListener(null);
        tvForgetView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
    }
}
