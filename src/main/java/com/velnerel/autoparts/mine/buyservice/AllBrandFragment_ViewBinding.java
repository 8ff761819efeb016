/*
 * Connects AllBrandFragment to its inflated layout: the constructor assigns llContainer from the
 * view with id ll_container, and unbind sets it back to null.
 */
package com.velnerel.autoparts.mine.buyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class AllBrandFragment_ViewBinding implements Unbinder {
    private AllBrandFragment target;

    @UiThread
    public AllBrandFragment_ViewBinding(AllBrandFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a LinearLayout.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllBrandFragment target = this.target;
        // target is cleared on the first unbind, so only a repeated call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
    }
}
