/*
 * Looks up the list and toolbar views for BrandPartActivity and assigns them to its fields. Unbind
 * clears both fields and throws if it is called a second time.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class BrandPartActivity_ViewBinding implements Unbinder {
    private BrandPartActivity target;

    @UiThread
    public BrandPartActivity_ViewBinding(BrandPartActivity target, View source) {
        this.target = target;

        // Either lookup fails with its description if the layout lacks that id.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BrandPartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrv = null;
        target.xtb = null;
    }
}
