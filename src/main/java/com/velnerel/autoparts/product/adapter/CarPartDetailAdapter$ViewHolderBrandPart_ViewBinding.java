/*
 * Connects a ViewHolderBrandPart to its inflated row. The constructor looks up each bound view by
 * id and stores it in the matching holder field, and unbind sets all of them back to null.
 * ButterKnife.bind in the holder's constructor finds this class for the holder and runs it once
 * per created row.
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

public class CarPartDetailAdapter$ViewHolderBrandPart_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear it; it also serves as the already-unbound flag.
   */
  private CarPartDetailAdapter.ViewHolderBrandPart target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderBrandPart_ViewBinding(CarPartDetailAdapter.ViewHolderBrandPart target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field, for example "field
    // 'tvBrand'", when the id is missing from the row or the view has the wrong class.
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvGys = Utils.findRequiredViewAsType(source, R.id.tv_gys, "field 'tvGys'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartDetailAdapter.ViewHolderBrandPart target = this.target;
    // A second unbind throws because target was set to null the first time. That null is stored
    // before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.ivBrand = null;
    target.ivImage = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvDes = null;
    target.llDes = null;
    target.tvType = null;
    target.llRoot = null;
    target.tvGys = null;
  }
}
