/*
 * Fills the FooterViewHolder's loading view, no-data text and blank layout by looking up required
 * views of those types in the given row view, and unbind clears the holder reference and all three
 * fields again.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class CarCyjListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private CarCyjListAdapter.FooterViewHolder target;

  @UiThread
  public CarCyjListAdapter$FooterViewHolder_ViewBinding(CarCyjListAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.vBlank = Utils.findRequiredViewAsType(source, R.id.v_blank, "field 'vBlank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCyjListAdapter.FooterViewHolder target = this.target;
    // Because the target is cleared just below, a second unbind reaches this check and throws
    // instead of continuing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flv = null;
    target.tvNodata = null;
    target.vBlank = null;
  }
}
