/*
 * Connects the brand row holder's six view fields to views in the row layout: section letter,
 * icon, name, item area, root layout and divider. It clears them all on unbind, which may run only
 * once per instance.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarBrandListAdapter$ItemViewHodler_ViewBinding implements Unbinder {
    private CarBrandListAdapter.ItemViewHodler target;

    @UiThread
    public CarBrandListAdapter$ItemViewHodler_ViewBinding(CarBrandListAdapter.ItemViewHodler target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // The divider is found as a plain View without a class check, and it still must exist in
        // the layout.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CarBrandListAdapter.ItemViewHodler target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind throws at the null check above.
        this.target = null;

        target.tvType = null;
        target.ivIcon = null;
        target.tvName = null;
        target.rlItem = null;
        target.llRoot = null;
        // With every field nulled, the holder no longer refers to any view of its row.
        target.vLine = null;
    }
}
