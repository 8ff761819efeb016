/*
 * Connects the brand list header holder's title and wrapping hot-brand container to views in the
 * header layout, and clears both on unbind.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.AutoNewLineLayout;

public class CarBrandListAdapter$HeaderViewHodler_ViewBinding implements Unbinder {
    private CarBrandListAdapter.HeaderViewHodler target;

    @UiThread
    public CarBrandListAdapter$HeaderViewHodler_ViewBinding(CarBrandListAdapter.HeaderViewHodler target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The container is cast to AutoNewLineLayout, and a missing or differently typed view
        // throws with the quoted field name.
        target.anll = Utils.findRequiredViewAsType(source, R.id.anll, "field 'anll'", AutoNewLineLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarBrandListAdapter.HeaderViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.anll = null;
    }
}
