/*
 * Fills the view fields of BuyServiceHItemListAdapter's ViewHodler from one list item's root view
 * and clears them again on unbind. It only assigns fields and sets no listeners. Each lookup
 * throws if its id is missing from the item view or has an unexpected type. unbind may run once
 * per binding.
 */
package com.velnerel.autoparts.mine.adapter;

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

public class BuyServiceHItemListAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value marks a binding that has already been cleared.
   */
  private BuyServiceHItemListAdapter.ViewHodler target;

  @UiThread
  public BuyServiceHItemListAdapter$ViewHodler_ViewBinding(BuyServiceHItemListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Ids are looked up only inside source, so source must be the inflated item view that contains
    // all seven ids.
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyOld = Utils.findRequiredViewAsType(source, R.id.tv_money_old, "field 'tvMoneyOld'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    // ll_root is cast to FrameLayout, so the layout must declare that id with a FrameLayout type,
    // or binding throws.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyServiceHItemListAdapter.ViewHodler target = this.target;
    // A second unbind finds target already null and throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the holder's references to the item views.
    target.tvUnit = null;
    target.tvMoney = null;
    target.tvMoneyOld = null;
    target.tvDes = null;
    target.llItem = null;
    target.ivRecommend = null;
    target.llRoot = null;
  }
}
