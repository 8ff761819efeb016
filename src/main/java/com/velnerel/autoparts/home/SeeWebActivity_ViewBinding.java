/*
 * Binds SeeWebActivity's root LinearLayout and XToolbar from the layout by id as typed views, and
 * nulls both fields on unbind. The constructor throws if either id is missing or of another type.
 */
package com.velnerel.autoparts.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public final class SeeWebActivity_ViewBinding implements Unbinder {
    private SeeWebActivity target;

    @UiThread
    public SeeWebActivity_ViewBinding(SeeWebActivity target, View source) {
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    }

    @Override
    public void unbind() {
        SeeWebActivity target = this.target;
        // Clearing this.target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llRoot = null;
        target.xtb = null;
    }
}
