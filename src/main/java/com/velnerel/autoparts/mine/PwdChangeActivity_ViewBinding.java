/*
 * Connects a PwdChangeActivity to its views. The constructor fills the activity's eight view
 * fields from the source view and routes clicks on the send and save views into
 * onViewClicked(View); unbind clears those fields and listeners again. Every lookup is required,
 * so a missing or wrongly typed view fails during construction rather than on first use.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class PwdChangeActivity_ViewBinding implements Unbinder {
    @UiThread
    public PwdChangeActivity_ViewBinding(PwdChangeActivity target, View source) {
        this.target = target;

        View view;
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        viewTvSend = view;
        // Debounced so a rapid repeat click is dropped while one is still being handled. This
        // matters for send, which disables itself inside the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewTvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    }

    /**
     * Nulling target first makes a second unbind throw rather than run twice. The kept view
     * references let the listeners be removed after the activity's fields are gone, dropping the
     * listeners' captured reference to the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        PwdChangeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xtb = null;
        target.tvAccount = null;
        target.etCode = null;
        target.tvSend = null;
        target.etPwd = null;
        target.etPwd2 = null;
        target.tvSave = null;
        target.loading = null;

        viewTvSend.setOnClickListener(null);
        viewTvSend = null;
        viewTvSave.setOnClickListener(null);
        viewTvSave = null;
    }

    private PwdChangeActivity target;

    /**
     * Held only so unbind can remove the listener; viewTvSave below serves the same role.
     */
    private View viewTvSend;

    private View viewTvSave;
}
