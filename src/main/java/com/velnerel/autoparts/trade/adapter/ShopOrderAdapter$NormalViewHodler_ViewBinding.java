/*
 * Fills the order card's text, button and root-layout fields from the card layout by view id.
 * `unbind` later nulls them so the views can be released. Each lookup throws if its id is missing
 * or holds a view of another class, and the quoted field name appears in that error. The target
 * reference is cleared first, which is how a repeated `unbind` is detected and rejected with an
 * exception.
 */
package com.velnerel.autoparts.trade.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ShopOrderAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private ShopOrderAdapter.NormalViewHodler target;

  @UiThread
  public ShopOrderAdapter$NormalViewHodler_ViewBinding(ShopOrderAdapter.NormalViewHodler target,
      View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvParts = Utils.findRequiredViewAsType(source, R.id.tv_parts, "field 'tvParts'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The root layout is the card's whole-row click target for opening order details.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderAdapter.NormalViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvState = null;
    target.tvParts = null;
    target.tvTotal = null;
    target.tvDate = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.llRoot = null;
  }
}
