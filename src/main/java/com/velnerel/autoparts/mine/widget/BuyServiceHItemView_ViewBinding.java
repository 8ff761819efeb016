/*
 * Binds the horizontal service item's price, old price, unit, description, item row,
 * recommendation badge and root frame to the fields of BuyServiceHItemView. Every lookup is
 * required, so a layout lacking any of these ids, or holding one with a different view type, fails
 * at bind time. unbind nulls the same seven fields.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BuyServiceHItemView_ViewBinding implements Unbinder {
  private BuyServiceHItemView target;

  @UiThread
  public BuyServiceHItemView_ViewBinding(BuyServiceHItemView target, View source) {
    this.target = target;

    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    // The root is bound as a FrameLayout here, whereas the vertical group binds a view with the
    // same ll_root id as a LinearLayout. Each class therefore needs its own layout whose view type
    // matches.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyServiceHItemView target = this.target;
    // The target is nulled on the first call, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnit = null;
    target.tvMoney = null;
    target.tvMoneyOld = null;
    target.tvDes = null;
    target.llItem = null;
    target.ivRecommend = null;
    target.llRoot = null;
  }
}
