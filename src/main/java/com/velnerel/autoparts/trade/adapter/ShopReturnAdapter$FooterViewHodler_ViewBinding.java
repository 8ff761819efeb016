/*
 * Binds ShopReturnAdapter.FooterViewHodler's two footer views by id and releases them in unbind.
 * The lookup throws if either id is missing from the footer layout or holds another view type.
 * unbind clears target first, so it can run only once per binding.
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

public class ShopReturnAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private ShopReturnAdapter.FooterViewHodler target;

  @UiThread
  public ShopReturnAdapter$FooterViewHodler_ViewBinding(ShopReturnAdapter.FooterViewHodler target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReturnAdapter.FooterViewHodler target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
