/*
 * Connects CombBrandFragment to its inflated layout: the constructor assigns llContainer and llTip
 * from the views with ids ll_container and ll_tip, and unbind sets both back to null.
 */
package com.velnerel.autoparts.mine.buyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CombBrandFragment_ViewBinding implements Unbinder {
    private CombBrandFragment target;

    @UiThread
    public CombBrandFragment_ViewBinding(CombBrandFragment target, View source) {
        this.target = target;

        // Each lookup throws if its view is missing or is not a LinearLayout.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CombBrandFragment target = this.target;
        // Only a second unbind reaches this, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.llTip = null;
    }
}
