/*
 * Fills the two view fields of DraftAdapter.FooterViewHodler from the inflated footer layout and
 * clears them on unbind. Each view is looked up by id and required to exist with the given type.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class DraftAdapter$FooterViewHodler_ViewBinding implements Unbinder {
    private DraftAdapter.FooterViewHodler target;

    @UiThread
    public DraftAdapter$FooterViewHodler_ViewBinding(DraftAdapter.FooterViewHodler target, View source) {
        this.target = target;

        // The quoted field name only labels the error raised if the view is missing or has another
        // type.
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
        target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DraftAdapter.FooterViewHodler target = this.target;
        // The target is nulled on the first call, so a second unbind always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNodata = null;
        target.flv = null;
    }
}
