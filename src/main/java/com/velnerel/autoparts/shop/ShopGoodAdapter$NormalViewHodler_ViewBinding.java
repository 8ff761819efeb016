/*
 * Fills NormalViewHodler's ten view fields by id from a product card's item view, and nulls them
 * all in unbind. Each lookup is required and checked against the field type, so a missing id, or a
 * view of another class, fails when the holder is built. It does not wait until bindHolder first
 * uses the view. No click listeners are set here; the card's click is assigned in the adapter on
 * each bind.
 */
package com.velnerel.autoparts.shop;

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

public class ShopGoodAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private ShopGoodAdapter.NormalViewHodler target;

  @UiThread
  public ShopGoodAdapter$NormalViewHodler_ViewBinding(ShopGoodAdapter.NormalViewHodler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts, and the quoted description names the field in
    // the error if either step fails.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    // llLabel is bound even though the adapter's bindHolder never reads it.
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and then cleared before its fields are nulled, so any second
    // unbind call sees null and throws.
    ShopGoodAdapter.NormalViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
