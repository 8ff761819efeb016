/*
 * Connects the general item-row holder's thirteen view fields to views found under the row's root
 * view, and clears them on unbind. One layout holds the title, property, price and no-data views.
 * The adapter switches between them with visibility, so every one of them must exist in the layout
 * even though a single row shows only one. A missing id fails when the holder is created. unbind
 * may be called once; after it, the fields are null.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarPartsElementListAdapter$ItemViewHodler_ViewBinding implements Unbinder {
    private CarPartsElementListAdapter.ItemViewHodler target;

    /**
     * Every lookup searches below source, and the quoted text names the field in the exception if
     * a view is absent or has another type.
     */
    @UiThread
    public CarPartsElementListAdapter$ItemViewHodler_ViewBinding(CarPartsElementListAdapter.ItemViewHodler target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.llProperty = Utils.findRequiredViewAsType(source, R.id.ll_property, "field 'llProperty'", LinearLayout.class);
        // tvPropertyLastblank is found without a type check because its field is a plain View; the
        // adapter only shows or hides it.
        target.tvPropertyLastblank = Utils.findRequiredView(source, R.id.tv_property_lastblank, "field 'tvPropertyLastblank'");
        target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPartsElementListAdapter.ItemViewHodler target = this.target;
        // If target is already null, the bindings were cleared earlier, so unbind throws instead
        // of clearing them twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMore = null;
        target.ivMore = null;
        target.llTitle = null;
        target.tvKey = null;
        target.tvValue = null;
        target.llProperty = null;
        target.tvPropertyLastblank = null;
        target.tip = null;
        target.tvPrice = null;
        target.tvNo = null;
        target.rlPrice = null;
        target.tvNodata = null;
    }
}
