/*
 * Connects the replacement-part row holder's eleven view fields to views found under the row's
 * root view, and clears them on unbind. The constructor requires each id to exist with the
 * declared widget type, so a mismatched layout fails when the holder is built. The bound views
 * cover the name, code and copy control, the add icon and its frame, the price and cost texts, the
 * date and the property container. The adapter later fills the property container with one text
 * line per property. unbind is allowed once; after it, the holder's fields are null.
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

public class CarPartsElementListAdapter$ItemViewHodler1_ViewBinding implements Unbinder {
    private CarPartsElementListAdapter.ItemViewHodler1 target;

    /**
     * Each findRequiredViewAsType call both finds the id under source and checks its class. The
     * quoted field description appears in the error raised when either step fails.
     */
    @UiThread
    public CarPartsElementListAdapter$ItemViewHodler1_ViewBinding(CarPartsElementListAdapter.ItemViewHodler1 target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.idinfo = Utils.findRequiredViewAsType(source, R.id.idinfo, "field 'idinfo'", LinearLayout.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
        target.llProps = Utils.findRequiredViewAsType(source, R.id.ll_props, "field 'llProps'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPartsElementListAdapter.ItemViewHodler1 target = this.target;
        // A null target means the binding was already cleared, so a repeated unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the same order they were assigned, so the holder keeps no
        // references to the row's views.
        target.tvName = null;
        target.tvCode = null;
        target.tvCopy = null;
        target.idinfo = null;
        target.ivAdd = null;
        target.tvPrice = null;
        target.tvCost = null;
        target.llPrice = null;
        target.tvDate = null;
        target.flAdd = null;
        target.llProps = null;
    }
}
