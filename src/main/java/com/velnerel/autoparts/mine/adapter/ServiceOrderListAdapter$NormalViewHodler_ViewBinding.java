/*
 * Looks up the five text views of one service-order row by id and assigns them to the
 * NormalViewHodler fields. unbind clears those fields so the holder no longer references the
 * views. A lookup fails for any id that is absent from the inflated row layout.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ServiceOrderListAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private ServiceOrderListAdapter.NormalViewHodler target;

  @UiThread
  public ServiceOrderListAdapter$NormalViewHodler_ViewBinding(
      ServiceOrderListAdapter.NormalViewHodler target, View source) {
    this.target = target;

    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderListAdapter.NormalViewHodler target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row views be released while the holder itself may still
    // be alive.
    target.tvOrderno = null;
    target.tvDes = null;
    target.tvMoney = null;
    target.tvDel = null;
    target.tvSee = null;
  }
}
