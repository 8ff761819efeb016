/*
 * Connects a BankCardAdapter.ViewHolder to the views in its inflated row by id when it is
 * constructed. unbind releases every field so the holder stops referencing the view tree.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BankCardAdapter.ViewHolder target;

    @UiThread
    public BankCardAdapter$ViewHolder_ViewBinding(BankCardAdapter.ViewHolder target, View source) {
        // Stored so that unbind can reach the same holder fields.
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class; the
        // quoted name goes into that message.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardAdapter.ViewHolder target = this.target;
        // Guards against a second unbind: target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call fails fast.
        this.target = null;

        target.ivLogo = null;
        target.tvDel = null;
        target.tvName = null;
        target.tvType = null;
        target.tvNo = null;
        target.rlRoot = null;
    }
}
