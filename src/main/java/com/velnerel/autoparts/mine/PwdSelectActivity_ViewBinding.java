/*
 * Connects a PwdSelectActivity to its toolbar and two password entries, sending clicks on both
 * entries to onViewClicked(View) through debouncing listeners; unbind reverses this. Lookups are
 * required, so a missing view fails at construction. The listener is attached to tvPwd2 even when
 * onCreate later hides it.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

/**
 * Holds the bound activity and the two clickable views only for the lifetime of the binding.
 */
public class PwdSelectActivity_ViewBinding implements Unbinder {
    @UiThread
    public PwdSelectActivity_ViewBinding(PwdSelectActivity target, View source) {
        this.target = target;

        View view;
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onViewClicked'");
        target.tvPwd = Utils.castView(view, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
        viewTvPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pwd2, "field 'tvPwd2' and method 'onViewClicked'");
        target.tvPwd2 = Utils.castView(view, R.id.tv_pwd2, "field 'tvPwd2'", TextView.class);
        viewTvPwd2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * A second call throws because target is nulled first. Listeners are then removed through the
     * kept view references, which drops their captured reference to the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        PwdSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xtb = null;
        target.tvPwd = null;
        target.tvPwd2 = null;

        viewTvPwd.setOnClickListener(null);
        viewTvPwd = null;
        viewTvPwd2.setOnClickListener(null);
        viewTvPwd2 = null;
    }

    private PwdSelectActivity target;

    /**
     * Held only for unbind to remove its listener; viewTvPwd2 below likewise.
     */
    private View viewTvPwd;

    private View viewTvPwd2;
}
