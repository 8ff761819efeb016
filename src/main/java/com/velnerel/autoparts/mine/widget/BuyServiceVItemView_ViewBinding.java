/*
 * Binds eight child views of a layout to fields of a BuyServiceVItemView and later clears them.
 * The constructor finds each view under source by its resource id and casts it to the field's
 * type, and unbind nulls the same fields. Each binding can be unbound only once, because unbind
 * drops its own target reference first.
 */
package com.velnerel.autoparts.mine.widget;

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

public class BuyServiceVItemView_ViewBinding implements Unbinder {
  private BuyServiceVItemView target;

  @UiThread
  public BuyServiceVItemView_ViewBinding(BuyServiceVItemView target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, with the message
    // naming the field, so the layout must hold all eight ids.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.llRecommed = Utils.findRequiredViewAsType(source, R.id.ll_recommed, "field 'llRecommed'", LinearLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyServiceVItemView target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvMoneyOld = null;
    target.tvUnit = null;
    target.tvDes = null;
    target.llItem = null;
    target.llRecommed = null;
    target.ivRecommend = null;
    target.llRoot = null;
  }
}
