/*
 * Connects the car model row holder's group text, name text, root layout and divider to views in
 * the row layout, and clears them on unbind. It runs inside the holder's constructor, so the
 * adapter can use all four fields at once.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarBrandDetailListAdapter$ViewHodler_ViewBinding implements Unbinder {
    private CarBrandDetailListAdapter.ViewHodler target;

    @UiThread
    public CarBrandDetailListAdapter$ViewHodler_ViewBinding(CarBrandDetailListAdapter.ViewHodler target, View source) {
        this.target = target;

        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // The divider is kept as a plain View, so it is looked up without a class check; a missing
        // id still throws.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CarBrandDetailListAdapter.ViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, a repeated unbind throws instead of clearing an already-cleared holder.
        this.target = null;

        target.tvGroup = null;
        target.tvName = null;
        target.llRoot = null;
        target.vLine = null;
    }
}
