/*
 * Connects an AddressAdapter.ViewHolder to the views in its inflated row. The constructor looks up
 * each view by id and assigns it to the matching holder field. unbind clears those fields again
 * and can run only once.
 */
package com.velnerel.autoparts.mine.adapter;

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

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddressAdapter.ViewHolder target;

    @UiThread
    public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
        // The holder is kept so that unbind can null the same fields later.
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view is of the wrong class;
        // the quoted field name identifies the field in that error.
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local before this.target is cleared, so its fields can still
        // be nulled below.
        AddressAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so unbind must run at most once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDefault = null;
        target.ivEdit = null;
        target.tvName = null;
        target.llName = null;
        target.tvPhone = null;
        target.tvAddr = null;
        target.rlRoot = null;
        target.tvDefault = null;
    }
}
