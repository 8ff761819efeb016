/*
 * Connects the car search row holder's only field, its root layout, to the row layout and clears
 * it on unbind.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarBrandSearchListAdapter$ViewHodler_ViewBinding implements Unbinder {
    private CarBrandSearchListAdapter.ViewHodler target;

    @UiThread
    public CarBrandSearchListAdapter$ViewHodler_ViewBinding(CarBrandSearchListAdapter.ViewHodler target, View source) {
        this.target = target;

        // Throws, naming the field, if the row layout has no LinearLayout with this id.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarBrandSearchListAdapter.ViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A repeated unbind throws rather than passing quietly.
        this.target = null;

        target.llRoot = null;
    }
}
