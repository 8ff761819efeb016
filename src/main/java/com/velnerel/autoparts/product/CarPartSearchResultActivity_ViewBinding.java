/*
 * Connects CarPartSearchResultActivity's view fields to the views found under a given root view,
 * and routes clicks on the group icon, the filter icon and the other-brand link to the activity's
 * onViewClicked. The constructor looks up each id in source and assigns the result to the matching
 * field of target, and unbind reverses this. Views that carry a click handler are also kept in
 * this object so that unbind can detach their listeners.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.product.widget.PartListDropFilterView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.widget.ScrollColumnView;

public class CarPartSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private CarPartSearchResultActivity target;

    /**
     * Clicked views are kept here so unbind can still remove their listeners after it has nulled
     * the activity's fields.
     */
    private View ivFilterView;
    private View ivGroupView;
    private View tvOthreBrandView;

    @UiThread
    public CarPartSearchResultActivity_ViewBinding(final CarPartSearchResultActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of the wrong type makes ButterKnife
        // throw, naming the field from the given description.
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
        target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", ScrollColumnView.class);
        view = Utils.findRequiredView(source, R.id.iv_group, "field 'ivGroup' and method 'onViewClicked'");
        target.ivGroup = Utils.castView(view, R.id.iv_group, "field 'ivGroup'", ImageView.class);
        ivGroupView = view;
        // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so
        // rapid taps do not call onViewClicked repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onViewClicked'");
        target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        ivFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loadview = Utils.findRequiredViewAsType(source, R.id.fl_loading, "field 'loadview'", FrameLayout.class);
        target.ptdfv = Utils.findRequiredViewAsType(source, R.id.ptdfv, "field 'ptdfv'", PartListDropFilterView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        view = Utils.findRequiredView(source, R.id.tv_othreBrand, "field 'tvOthreBrand' and method 'onViewClicked'");
        target.tvOthreBrand = Utils.castView(view, R.id.tv_othreBrand, "field 'tvOthreBrand'", TextView.class);
        tvOthreBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'llNoData'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPartSearchResultActivity target = this.target;
        // A second call to unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds on to the views.
        target.xtb = null;
        target.scv = null;
        target.ivGroup = null;
        target.line = null;
        target.ivFilter = null;
        target.loadview = null;
        target.ptdfv = null;
        target.tvNoData = null;
        target.rv = null;
        target.vLine = null;
        target.tvOthreBrand = null;
        target.llNoData = null;
        target.llRoot = null;

        // Detaches the click listeners, each of which holds a reference to target.
        ivGroupView.setOnClickListener(null);
        ivGroupView = null;
        ivFilterView.setOnClickListener(null);
        ivFilterView = null;
        tvOthreBrandView.setOnClickListener(null);
        tvOthreBrandView = null;
    }
}
