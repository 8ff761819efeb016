/*
 * Connects each view field of a brand-part row holder to the matching view inside the row's root
 * view, and sets those fields back to null on unbind. The constructor finds all eight views at
 * once. A row layout that lacks any of these ids therefore fails when the holder is built, not
 * later when the adapter binds data. Call unbind at most once after construction; after it, the
 * holder's view fields are null.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarPartsElementListAdapter$BrandPartViewHolder_ViewBinding implements Unbinder {
    private CarPartsElementListAdapter.BrandPartViewHolder target;

    /**
     * Each id is looked up under source and cast to the field's declared type. The quoted
     * description names the field in the exception ButterKnife raises when the view is missing or
     * has another type.
     */
    @UiThread
    public CarPartsElementListAdapter$BrandPartViewHolder_ViewBinding(CarPartsElementListAdapter.BrandPartViewHolder target, View source) {
        this.target = target;
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
        target.ivBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_brandIcon, "field 'ivBrandIcon'", ImageView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPartsElementListAdapter.BrandPartViewHolder target = this.target;
        // A null target marks the binding as already cleared, so a second unbind throws instead of
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBrandName = null;
        target.ivBrandIcon = null;
        target.ivPic = null;
        target.tvName = null;
        target.tvNo = null;
        target.tvType = null;
        target.tvDes = null;
        target.llDes = null;
    }
}
