/*
 * Connects a BrandSelectDialogListAdapter.ViewHodler to one inflated brand row. The constructor
 * finds six views by id in the source view and assigns them to the holder. unbind clears the
 * stored target and then sets the same six fields to null. Because the target is cleared first, a
 * second unbind throws.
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

public class BrandSelectDialogListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private BrandSelectDialogListAdapter.ViewHodler target;

  @UiThread
  public BrandSelectDialogListAdapter$ViewHodler_ViewBinding(
      BrandSelectDialogListAdapter.ViewHodler target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    // The divider is looked up as a plain View, so a view of any class under that id is accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandSelectDialogListAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTip = null;
    target.rlItem = null;
    target.vLine = null;
  }
}
