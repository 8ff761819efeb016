/*
 * Binds QuotationDetailActivity's view fields to their layout views by id and routes clicks on the
 * add and buy buttons to onViewClicked. The constructor looks up each required view and fails with
 * a message naming the field if a view is missing or has the wrong type. unbind reverses this: it
 * clears the target's fields and removes the two click listeners, and it can succeed only once.
 */
package com.velnerel.autoparts.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class QuotationDetailActivity_ViewBinding implements Unbinder {
    private QuotationDetailActivity target;

    /**
     * Kept so unbind can remove the click listeners set in the constructor.
     */
    private View viewTvAdd;
    private View viewTvBuy;

    @UiThread
    public QuotationDetailActivity_ViewBinding(final QuotationDetailActivity target, View source) {
        this.target = target;

        View view;
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        viewTvAdd = view;
        // The debouncing listener ignores a click that comes too soon after another, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // vLine is declared as a plain View, so it is looked up without a type cast.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'llOp'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuotationDetailActivity target = this.target;
        // A second call finds target already null and throws, so each binding is released at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xtb = null;
        target.rv = null;
        target.tvTotalMoney = null;
        target.tvTotalCount = null;
        target.tvAdd = null;
        target.tvBuy = null;
        target.vLine = null;
        target.llOp = null;

        // Clearing the listeners stops these views from holding references back to the activity
        // through the click callbacks.
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
    }
}
