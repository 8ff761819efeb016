/*
 * Binds StockAdapter.ViewHolder's fields to the row's views by id and later releases them. The
 * constructor looks up each view in the source view and stores it in the matching field of the
 * target holder. unbind nulls the same fields and drops the target, so a binding can be released
 * only once.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class StockAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null marks a binding that was already cleared.
   */
  private StockAdapter.ViewHolder target;

  @UiThread
  public StockAdapter$ViewHolder_ViewBinding(StockAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the source or the view is not of the given
    // class, and the quoted field name goes into that error message. A layout change that drops an
    // id therefore breaks here, when the row is created.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
    target.llNumb = Utils.findRequiredViewAsType(source, R.id.ll_numb, "field 'llNumb'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.ivReplace = Utils.findRequiredViewAsType(source, R.id.iv_replace, "field 'ivReplace'", ImageView.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    target.tvFitmodel = Utils.findRequiredViewAsType(source, R.id.tv_fitmodel, "field 'tvFitmodel'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_storeNum, "field 'tvStoreNum'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target first makes a second unbind throw instead of silently doing
    // nothing.
    StockAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references the row's views, and any later use of these
    // fields in the holder meets null.
    target.ivPic = null;
    target.tvNumb = null;
    target.llNumb = null;
    target.tvBrand = null;
    target.ivReplace = null;
    target.llBrand = null;
    target.tvFitmodel = null;
    target.companyName = null;
    target.tvAddr = null;
    target.tvPrice = null;
    target.tvPinzhi = null;
    target.tvStoreNum = null;
    target.des = null;
    target.llRoot = null;
    target.tvAdd = null;
    target.tvBuy = null;
  }
}
