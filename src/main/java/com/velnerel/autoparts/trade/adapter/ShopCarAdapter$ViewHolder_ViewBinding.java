/*
 * Fills the view fields of a cart company card from its inflated layout and clears them again on
 * request. The constructor resolves each field by view id. `unbind` nulls every field and may run
 * only once per binding, since a second call throws.
 */
package com.velnerel.autoparts.trade.adapter;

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

/**
 * Keeps the bound holder until `unbind`, which uses a null target to tell that the binding has
 * already been cleared.
 */
public class ShopCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCarAdapter.ViewHolder target;

  @UiThread
  public ShopCarAdapter$ViewHolder_ViewBinding(ShopCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the layout or is of another
    // view class. The quoted field name is the one named in that error.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvEnquiryNo = Utils.findRequiredViewAsType(source, R.id.tv_enquiryNo, "field 'tvEnquiryNo'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvDeaddate = Utils.findRequiredViewAsType(source, R.id.tv_deaddate, "field 'tvDeaddate'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The dashed divider is kept as a plain `View`, so it is looked up without any type check.
    target.vDash = Utils.findRequiredView(source, R.id.v_dash, "field 'vDash'");
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarAdapter.ViewHolder target = this.target;
    // Refuses a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the card's views be collected while the holder object
    // itself may still be referenced.
    target.tvState = null;
    target.tvCompanyName = null;
    target.tvEnquiryNo = null;
    target.ivDel = null;
    target.tvDeaddate = null;
    target.llContainer = null;
    target.vDash = null;
    target.tvInvoiceType = null;
    target.tvAddr = null;
    target.rlBottom = null;
    target.llRoot = null;
    target.ivSelect = null;
    target.llTitle = null;
  }
}
