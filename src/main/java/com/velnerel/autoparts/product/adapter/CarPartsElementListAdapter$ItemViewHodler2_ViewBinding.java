/*
 * Connects the six view fields of the second item-row holder to views under the row's root view,
 * and clears them on unbind. All lookups happen in the constructor, so a layout missing one of
 * these ids fails when the holder is created. unbind may be called once; after it, the fields are
 * null.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarPartsElementListAdapter$ItemViewHodler2_ViewBinding implements Unbinder {
    private CarPartsElementListAdapter.ItemViewHodler2 target;

    /**
     * The quoted text names the field in the error raised when a view is missing or has the wrong
     * type.
     */
    @UiThread
    public CarPartsElementListAdapter$ItemViewHodler2_ViewBinding(CarPartsElementListAdapter.ItemViewHodler2 target, View source) {
        this.target = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvMainGroup = Utils.findRequiredViewAsType(source, R.id.tv_mainGroup, "field 'tvMainGroup'", TextView.class);
        target.tvSubGroup = Utils.findRequiredViewAsType(source, R.id.tv_subGroup, "field 'tvSubGroup'", TextView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPartsElementListAdapter.ItemViewHodler2 target = this.target;
        // A second unbind throws, because target is null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivImg = null;
        target.tvYear = null;
        target.tvMainGroup = null;
        target.tvSubGroup = null;
        target.tvSn = null;
    }
}
