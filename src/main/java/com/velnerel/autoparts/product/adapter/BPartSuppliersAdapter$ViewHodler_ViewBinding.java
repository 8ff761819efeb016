/*
 * Connects a BPartSuppliersAdapter.ViewHodler to the views of one inflated supplier row. The
 * constructor looks up five views by id in the source view and stores them in the holder's fields,
 * and unbind later sets those fields to null. The stored target is cleared first, so a second
 * unbind throws.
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

public class BPartSuppliersAdapter$ViewHodler_ViewBinding implements Unbinder {
  private BPartSuppliersAdapter.ViewHodler target;

  @UiThread
  public BPartSuppliersAdapter$ViewHodler_ViewBinding(BPartSuppliersAdapter.ViewHodler target,
      View source) {
    // The holder is kept so that unbind can reach the same fields later.
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids fails here instead of
    // later at bind time.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BPartSuppliersAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivIcon = null;
    target.tvName = null;
    target.vLine = null;
    target.rlItem = null;
  }
}
