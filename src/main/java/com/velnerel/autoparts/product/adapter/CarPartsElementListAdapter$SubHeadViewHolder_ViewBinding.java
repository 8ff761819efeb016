/*
 * Connects the sub-header holder's eight view fields to views found under the row's root view, and
 * clears them on unbind. The constructor resolves all of them at once, so a layout missing any of
 * these ids fails when the holder is created. The adapter uses llTitle as a container for property
 * lines and toggles the price, date and foreign-price views while binding. unbind is allowed once;
 * after it, the holder's fields are null.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarPartsElementListAdapter$SubHeadViewHolder_ViewBinding implements Unbinder {
    private CarPartsElementListAdapter.SubHeadViewHolder target;

    /**
     * Each lookup searches below source and checks the widget class. The quoted field description
     * is used in the error raised when a view is absent or has the wrong type.
     */
    @UiThread
    public CarPartsElementListAdapter$SubHeadViewHolder_ViewBinding(CarPartsElementListAdapter.SubHeadViewHolder target,
                                                                    View source) {
        this.target = target;
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", 
                ImageView.class);
        target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", 
                FrameLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", 
                LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", 
                TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", 
                TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, 
                "field 'llPrice'", LinearLayout.class);
        target.tvOutPrice = Utils.findRequiredViewAsType(source, R.id.tv_outPrice, 
                "field 'tvOutPrice'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", 
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPartsElementListAdapter.SubHeadViewHolder target = this.target;
        // A cleared target marks an earlier unbind, so calling again throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdd = null;
        target.flAdd = null;
        target.llTitle = null;
        target.tvPrice = null;
        target.tvCost = null;
        target.llPrice = null;
        target.tvOutPrice = null;
        target.tvDate = null;
    }
}
