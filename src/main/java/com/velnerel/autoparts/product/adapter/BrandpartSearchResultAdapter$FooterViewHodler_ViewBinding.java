/*
 * Connects the footer holder's no-data text and loading view to views looked up in the footer
 * layout, and clears them again on unbind. The constructor fills the holder's fields, and unbind
 * undoes that once for each binding instance.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class BrandpartSearchResultAdapter$FooterViewHodler_ViewBinding implements Unbinder {
    private BrandpartSearchResultAdapter.FooterViewHodler target;

    @UiThread
    public BrandpartSearchResultAdapter$FooterViewHodler_ViewBinding(BrandpartSearchResultAdapter.FooterViewHodler target, View source) {
        this.target = target;

        // Each lookup throws, quoting the field text, if source has no view with that id or the
        // view is of another class.
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandpartSearchResultAdapter.FooterViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind stop at the check above with an
        // exception.
        this.target = null;

        target.tvNodata = null;
        target.flv = null;
    }
}
