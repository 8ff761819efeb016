/*
 * Fills the five view fields of a brand-part result row holder from its row layout, and nulls them
 * on unbind. The holder's constructor creates this binding through ButterKnife.bind, so every
 * field is set before the adapter binds data into the row.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BrandpartSearchResultAdapter$NormalViewHolder_ViewBinding implements Unbinder {
    private BrandpartSearchResultAdapter.NormalViewHolder target;

    @UiThread
    public BrandpartSearchResultAdapter$NormalViewHolder_ViewBinding(BrandpartSearchResultAdapter.NormalViewHolder target, View source) {
        this.target = target;

        // The lookups run in field order, and any id missing from the row layout throws at once,
        // naming the quoted field, so a holder is never left partly filled.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvSpName = Utils.findRequiredViewAsType(source, R.id.tv_spName, "field 'tvSpName'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandpartSearchResultAdapter.NormalViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, a later unbind throws instead of silently doing nothing, and this
        // binding no longer keeps the holder reachable.
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.ivPic = null;
        target.tvName = null;
        target.tvCode = null;
        target.tvSpName = null;
        target.rlRoot = null;
    }
}
