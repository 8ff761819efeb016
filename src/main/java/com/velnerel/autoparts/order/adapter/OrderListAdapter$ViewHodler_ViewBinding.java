/*
 * Looks up each view that OrderListAdapter.ViewHodler needs in an inflated order list row and
 * assigns it to the holder's fields, then sets those fields back to null on unbind. The
 * constructor must run before the holder's views are used, and unbind can run only once per
 * binding, since a second call finds no target and throws.
 */
package com.velnerel.autoparts.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class OrderListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHodler target;

  @UiThread
  public OrderListAdapter$ViewHodler_ViewBinding(OrderListAdapter.ViewHodler target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a row layout that lacks the id, or holds a different
    // view class under it, makes Utils throw with the quoted field name in the message.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llSubContainer = Utils.findRequiredViewAsType(source, R.id.ll_sub_container, "field 'llSubContainer'", LinearLayout.class);
    // vBlank is kept as a plain View, so this lookup does no type check.
    target.vBlank = Utils.findRequiredView(source, R.id.v_blank, "field 'vBlank'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHodler target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvNo = null;
    target.llTop = null;
    target.llSubContainer = null;
    target.vBlank = null;
  }
}
