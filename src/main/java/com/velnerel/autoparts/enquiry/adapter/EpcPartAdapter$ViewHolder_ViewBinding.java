/*
 * Fills the five view fields of EpcPartAdapter.ViewHolder from the inflated part row and clears
 * them on unbind. Each view is required to exist with the given type.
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

public class EpcPartAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EpcPartAdapter.ViewHolder target;

    @UiThread
    public EpcPartAdapter$ViewHolder_ViewBinding(EpcPartAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing view or a view of another type fails here with an error naming the quoted
        // field, so layout and holder ids must stay in step.
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EpcPartAdapter.ViewHolder target = this.target;
        // The target reference is cleared before the fields, so a repeated unbind always throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSn = null;
        target.ivSelect = null;
        target.tvName = null;
        target.tvOe = null;
        target.tvPrice = null;
    }
}
