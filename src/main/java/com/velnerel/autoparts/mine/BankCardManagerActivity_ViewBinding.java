/*
 * Fills BankCardManagerActivity's toolbar, list, add row and loading fields with views looked up
 * by id in the source, throwing if any is missing or of the wrong type. A tap on the add row goes
 * to the no-argument onViewClicked through ButterKnife's debouncing listener. unbind nulls the
 * fields and the listener, and a second call throws.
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

public class BankCardManagerActivity_ViewBinding implements Unbinder {
    private BankCardManagerActivity target;

    /**
     * The add row is kept so its listener can be removed in unbind after target.llAdd is cleared.
     */
    private View addView;

    @UiThread
    public BankCardManagerActivity_ViewBinding(BankCardManagerActivity target, View source) {
        this.target = target;

        View view;
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no view and decides by the row's alpha whether to act.
                target.onViewClicked();
            }
        });
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardManagerActivity target = this.target;
        // A null target marks bindings already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xtb = null;
        target.rv = null;
        target.llAdd = null;
        target.loading = null;

        // Detached because the listener refers to target, which would otherwise stay reachable
        // from the view.
        addView.setOnClickListener(null);
        addView = null;
    }
}
