/*
 * Connects the header holder's fifteen view fields to views found under the row's root view, and
 * clears them again on unbind. The constructor resolves every view before the adapter first binds
 * this holder. A layout missing any of these ids makes holder creation fail with an exception that
 * names the field. The bound fields include the name, code, copy and add controls, the price
 * block, the date, the foreign price, the market name and the root container. The adapter toggles
 * the visibility of these views and fills their text while binding. unbind may run once; after it,
 * this holder cannot be bound again without a new binding.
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

public class CarPartsElementListAdapter$HeaderViewHodler_ViewBinding implements Unbinder {
    private CarPartsElementListAdapter.HeaderViewHodler target;

    /**
     * The lookups run in a fixed order, and each one must succeed before the next runs. If the
     * first missing id is tv_copy, tvName and tvCode are already set when the exception is thrown.
     * The quoted text names the field in that exception.
     */
    @UiThread
    public CarPartsElementListAdapter$HeaderViewHodler_ViewBinding(CarPartsElementListAdapter.HeaderViewHodler target,
                                                                   View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", 
                TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", 
                TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", 
                TextView.class);
        target.idinfo = Utils.findRequiredViewAsType(source, R.id.idinfo, 
                "field 'idinfo'", LinearLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", 
                TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", 
                ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", 
                TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", 
                TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, 
                "field 'llPrice'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", 
                TextView.class);
        target.tvOutPrice = Utils.findRequiredViewAsType(source, R.id.tv_outPrice, 
                "field 'tvOutPrice'", TextView.class);
        target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", 
                FrameLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", 
                LinearLayout.class);
        // Unlike the other lookups, vDash is found without a type check because its field is a
        // plain View, and the adapter only changes its visibility.
        target.vDash = Utils.findRequiredView(source, R.id.v_dash, "field 'vDash'");
        target.tvMarketName = Utils.findRequiredViewAsType(source, R.id.tv_marketName, 
                "field 'tvMarketName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPartsElementListAdapter.HeaderViewHodler target = this.target;
        // The target field is set to null before the holder's fields are cleared. If it is already
        // null, the binding was cleared earlier, so unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After clearing, every view field of this holder is null, and binding data into it would
        // throw NullPointerException.
        target.tvName = null;
        target.tvCode = null;
        target.tvCopy = null;
        target.idinfo = null;
        target.tvTip = null;
        target.ivAdd = null;
        target.tvPrice = null;
        target.tvCost = null;
        target.llPrice = null;
        target.tvDate = null;
        target.tvOutPrice = null;
        target.flAdd = null;
        target.llRoot = null;
        target.vDash = null;
        target.tvMarketName = null;
    }
}
