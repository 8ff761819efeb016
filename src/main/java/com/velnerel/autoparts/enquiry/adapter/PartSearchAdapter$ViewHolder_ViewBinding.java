/*
 * Fills the three view fields of PartSearchAdapter.ViewHolder from the inflated search row and
 * clears them on unbind. Each view must exist with the given type.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PartSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartSearchAdapter.ViewHolder target;

    @UiThread
    public PartSearchAdapter$ViewHolder_ViewBinding(PartSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        // A lookup failure raises an error naming the quoted field, so the row layout must carry
        // all three ids.
        target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartSearchAdapter.ViewHolder target = this.target;
        // this.target is cleared before the fields, so a second unbind always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTxt = null;
        target.llRoot = null;
        target.tvType = null;
    }
}
