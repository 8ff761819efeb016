/*
 * Connects a BrandPartAdapter.FooterViewHodler to its inflated footer view. The constructor stores
 * the holder and fills its no-data text field and loading-view field by id lookup. unbind clears
 * the stored holder before setting both fields to null, so calling unbind twice throws.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class BrandPartAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private BrandPartAdapter.FooterViewHodler target;

  @UiThread
  public BrandPartAdapter$FooterViewHodler_ViewBinding(BrandPartAdapter.FooterViewHodler target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartAdapter.FooterViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
