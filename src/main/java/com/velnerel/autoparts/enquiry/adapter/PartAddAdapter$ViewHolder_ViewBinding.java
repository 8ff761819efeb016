/*
 * Fills the three view fields of PartAddAdapter.ViewHolder from the inflated row and clears them
 * on unbind. Each view must exist with the given type.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PartAddAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PartAddAdapter.ViewHolder target;

    @UiThread
    public PartAddAdapter$ViewHolder_ViewBinding(PartAddAdapter.ViewHolder target, View source) {
        this.target = target;

        // A failed lookup raises an error naming the quoted field, at holder creation time.
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartAddAdapter.ViewHolder target = this.target;
        // The target is nulled on the first call, so unbinding twice always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDel = null;
        target.tvName = null;
        target.tvOe = null;
    }
}
