/*
 * Fills the stock holder's view fields from a root view, and unbind clears them again. Each field
 * is found by id in source and checked against its declared type, and a missing or mistyped view
 * throws. unbind clears the target first and then every field. The target doubles as the "still
 * bound" flag, so a repeated unbind throws IllegalStateException instead of doing nothing.
 */
package com.velnerel.autoparts.product.adapter;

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

public class PartDetailAdapter$StockViewHolder_ViewBinding implements Unbinder {
  private PartDetailAdapter.StockViewHolder target;

  @UiThread
  public PartDetailAdapter$StockViewHolder_ViewBinding(PartDetailAdapter.StockViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name appears in the exception when a required view is absent or of the
    // wrong class.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartDetailAdapter.StockViewHolder target = this.target;
    // Guards against a second unbind, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to views from the inflated
    // adapter_shop_good layout.
    target.ivPic = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvBrandName = null;
    target.tvPinzhi = null;
    target.llLabel = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvAddr = null;
    target.rlRoot = null;
  }
}
