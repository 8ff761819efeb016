/*
 * Fills FooterViewHodler's no-data text and loading view by id from the footer's item view, and
 * clears both fields in unbind. Both views are required, so a footer layout missing either id
 * fails when the holder is created.
 */
package com.velnerel.autoparts.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class ShopGoodAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private ShopGoodAdapter.FooterViewHodler target;

  @UiThread
  public ShopGoodAdapter$FooterViewHodler_ViewBinding(ShopGoodAdapter.FooterViewHodler target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodAdapter.FooterViewHodler target = this.target;
    // Clearing the target first makes unbind usable once only; a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
