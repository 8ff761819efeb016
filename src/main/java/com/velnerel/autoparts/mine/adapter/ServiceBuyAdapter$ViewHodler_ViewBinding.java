/*
 * Fills and clears the annotated view fields of ServiceBuyAdapter.ViewHodler. The constructor
 * looks up each id in the inflated row and assigns the matching field, failing at once if any
 * required view is absent or of the wrong type. unbind then nulls every field and forbids a second
 * call.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ServiceBuyAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ServiceBuyAdapter.ViewHodler target;

  @UiThread
  public ServiceBuyAdapter$ViewHodler_ViewBinding(ServiceBuyAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view is not the given class, and
    // the quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvOrgPrice = Utils.findRequiredViewAsType(source, R.id.tv_orgPrice, "field 'tvOrgPrice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // vLine is a plain View, so it is fetched without a type check.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceBuyAdapter.ViewHodler target = this.target;
    // A second call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared.
    this.target = null;

    target.tvTitle = null;
    target.tvTip = null;
    target.llTitle = null;
    target.tvBuy = null;
    target.tvMoney = null;
    target.tvUnit = null;
    target.tvOrgPrice = null;
    target.tvState = null;
    target.llContent = null;
    target.tvDes = null;
    target.vLine = null;
    target.rlContent = null;
    target.llRoot = null;
  }
}
