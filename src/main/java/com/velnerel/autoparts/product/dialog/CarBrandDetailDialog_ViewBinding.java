/*
 * Binds CarBrandDetailDialog's list, icon and name fields to views found by id in the given
 * source, failing on a missing or mistyped view. unbind clears these fields and the target
 * reference, and throws if called again.
 */
package com.velnerel.autoparts.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarBrandDetailDialog_ViewBinding implements Unbinder {
  private CarBrandDetailDialog target;

  @UiThread
  public CarBrandDetailDialog_ViewBinding(CarBrandDetailDialog target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv'", RecyclerView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields, so a second unbind is caught by the check above.
    this.target = null;

    target.rv = null;
    target.ivBrand = null;
    target.tvBrand = null;
  }
}
