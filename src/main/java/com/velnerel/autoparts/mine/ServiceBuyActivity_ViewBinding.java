/*
 * Assigns ServiceBuyActivity's toolbar, list and two text fields from the given root by id. No
 * click listeners are attached here. unbind() nulls those fields once and throws if it is called
 * again.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class ServiceBuyActivity_ViewBinding implements Unbinder {
  private ServiceBuyActivity target;

  @UiThread
  public ServiceBuyActivity_ViewBinding(ServiceBuyActivity target, View source) {
    this.target = target;

    // Each lookup fails right away, naming the quoted field, if the id is missing or the view is
    // not of the expected class.
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceBuyActivity target = this.target;
    // Guards against a second unbind(), because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.rv = null;
    target.tvMoney = null;
    target.tvPay = null;
  }
}
