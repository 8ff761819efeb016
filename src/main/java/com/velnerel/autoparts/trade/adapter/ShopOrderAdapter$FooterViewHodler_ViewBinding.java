/*
 * Fills the order list footer's no-data text and loading-view fields from the footer layout by
 * view id, and nulls them in `unbind`. A missing or wrongly typed view makes the lookup throw, and
 * a second `unbind` throws as well.
 */
package com.velnerel.autoparts.trade.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class ShopOrderAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private ShopOrderAdapter.FooterViewHodler target;

  @UiThread
  public ShopOrderAdapter$FooterViewHodler_ViewBinding(ShopOrderAdapter.FooterViewHodler target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderAdapter.FooterViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
