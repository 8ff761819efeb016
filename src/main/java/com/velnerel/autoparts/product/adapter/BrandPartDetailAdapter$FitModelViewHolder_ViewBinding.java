/*
 * Fills and later clears the six text fields of a fit-model row: name, year, two power figures,
 * capacity and body type. The constructor resolves each id under the item view and assigns it to
 * the FitModelViewHolder passed in. The adapter's bind later writes a labelled value into each of
 * these views. unbind nulls the fields and can succeed only once.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BrandPartDetailAdapter$FitModelViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it is non-null only while the bindings are live.
   */
  private BrandPartDetailAdapter.FitModelViewHolder target;

  @UiThread
  public BrandPartDetailAdapter$FitModelViewHolder_ViewBinding(BrandPartDetailAdapter.FitModelViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist in the fit-model layout and be a TextView; otherwise the lookup throws
    // with the quoted field name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvPowerInkW = Utils.findRequiredViewAsType(source, R.id.tv_PowerInkW, "field 'tvPowerInkW'", TextView.class);
    target.tvPowerInPS = Utils.findRequiredViewAsType(source, R.id.tv_PowerInPS, "field 'tvPowerInPS'", TextView.class);
    target.tvCapacity = Utils.findRequiredViewAsType(source, R.id.tv_Capacity, "field 'tvCapacity'", TextView.class);
    target.tvBodyType = Utils.findRequiredViewAsType(source, R.id.tv_BodyType, "field 'tvBodyType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartDetailAdapter.FitModelViewHolder target = this.target;
    // A second unbind call ends here with IllegalStateException rather than touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvYear = null;
    target.tvPowerInkW = null;
    target.tvPowerInPS = null;
    target.tvCapacity = null;
    target.tvBodyType = null;
  }
}
