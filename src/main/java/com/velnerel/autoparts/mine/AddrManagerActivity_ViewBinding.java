/*
 * Fills AddrManagerActivity's toolbar, list, add row and loading fields with views looked up by id
 * in the source. A tap on the add row goes to the no-argument onViewClicked. unbind clears the
 * fields and the listener, and it throws if called twice.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class AddrManagerActivity_ViewBinding implements Unbinder {
    private AddrManagerActivity target;

    /**
     * The add row is kept so unbind can remove its listener after target.llAdd is nulled.
     */
    private View addView;

    @UiThread
    public AddrManagerActivity_ViewBinding(AddrManagerActivity target, View source) {
        this.target = target;

        View view;
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // Lookup and cast are separate steps so the same view can also get the click listener.
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not forwarded, because the handler takes no argument.
                target.onViewClicked();
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddrManagerActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xtb = null;
        target.rv = null;
        target.llAdd = null;
        target.loading = null;

        // The listener refers to target, so it is detached before the view reference is dropped.
        addView.setOnClickListener(null);
        addView = null;
    }
}
