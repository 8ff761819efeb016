/*
 * Finds the toolbar, brand icon, brand name and model list in the layout and assigns them to the
 * activity's fields. This layout has no click bindings, so there are no listeners to keep or
 * remove. unbind nulls those four fields and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

/**
 * Binds the views of CarBrandDetailActivity's layout to its fields and routes its clicks to it,
 * as ButterKnife's generated code would.
 */
public class CarBrandDetailActivity_ViewBinding implements Unbinder {
  private CarBrandDetailActivity target;

  @UiThread
  public CarBrandDetailActivity_ViewBinding(final CarBrandDetailActivity target, View source) {
    this.target = target;

    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // The field rv is bound to the view whose id is rv_detail.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.ivBrand = null;
    target.tvBrand = null;
    target.rv = null;
  }
}
