/*
 * Binds the dialog's views from a source view tree into the dialog's fields and wires three of
 * them to the dialog's single click handler. The constructor looks up each view by id, casts it
 * and stores it in the target. It keeps its own references to the three clickable views so that
 * unbind can remove their listeners after the target's fields are cleared. unbind can run only
 * once after construction, because a second call finds the target already nulled and throws.
 */
package com.velnerel.autoparts.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class LoginVerfiyCodeDialog_ViewBinding implements Unbinder
{
    /**
     * Holds the dialog until unbind; null marks the bindings as cleared, which is how unbind
     * detects a repeated call.
     */
    private LoginVerfiyCodeDialog target;

    /**
     * Kept apart from the target's fields because those are nulled first in unbind, and the
     * listeners still have to be detached from these views.
     */
    private View viewTvSend;
    private View viewTvLogin;
    private View viewIvClose;

    @UiThread
    public LoginVerfiyCodeDialog_ViewBinding(LoginVerfiyCodeDialog target, View source)
    {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The description string names the field and method that need this view and is used in the
        // error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        viewTvSend = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All three clickable views call the same onViewClicked, so the dialog must tell
                // them apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The remaining views are bound as fields only and get no listener.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvCode0 = Utils.findRequiredViewAsType(source, R.id.tv_code0, "field 'tvCode0'", TextView.class);
        target.tvCode1 = Utils.findRequiredViewAsType(source, R.id.tv_code1, "field 'tvCode1'", TextView.class);
        target.tvCode2 = Utils.findRequiredViewAsType(source, R.id.tv_code2, "field 'tvCode2'", TextView.class);
        target.tvCode3 = Utils.findRequiredViewAsType(source, R.id.tv_code3, "field 'tvCode3'", TextView.class);
        target.tvCode4 = Utils.findRequiredViewAsType(source, R.id.tv_code4, "field 'tvCode4'", TextView.class);
        target.tvCode5 = Utils.findRequiredViewAsType(source, R.id.tv_code5, "field 'tvCode5'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The target is copied to a local and the field is cleared before any other work, so a
        // second call throws instead of clearing again.
        LoginVerfiyCodeDialog target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvName = null;
        target.tvSend = null;
        target.tvLogin = null;
        target.ivClose = null;
        target.tvPhone = null;
        target.etCode = null;
        target.tvCode0 = null;
        target.tvCode1 = null;
        target.tvCode2 = null;
        target.tvCode3 = null;
        target.tvCode4 = null;
        target.tvCode5 = null;

        // Removing the listeners stops these views from calling back into the dialog after
        // unbinding.
        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
