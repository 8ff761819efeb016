/*
 * Connects CountBuyFragment to its inflated layout: the constructor assigns llContainer, tvCount
 * and llTip from the views with ids ll_container, tv_count and ll_tip, and unbind sets all three
 * back to null.
 */
package com.velnerel.autoparts.mine.buyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CountBuyFragment_ViewBinding implements Unbinder {
    private CountBuyFragment target;

    @UiThread
    public CountBuyFragment_ViewBinding(CountBuyFragment target, View source) {
        this.target = target;

        // Each lookup throws if its view is missing or has a different type from the field.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CountBuyFragment target = this.target;
        // Only a repeated unbind gets here, since the first clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.tvCount = null;
        target.llTip = null;
    }
}
