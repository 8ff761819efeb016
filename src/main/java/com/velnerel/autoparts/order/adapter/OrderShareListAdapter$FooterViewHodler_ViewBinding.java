/*
 * Finds the no-data text and the FooterLoadingView in OrderShareListAdapter's footer row and
 * assigns them to FooterViewHodler, then nulls both on unbind. Unbind throws if called again after
 * the fields were cleared.
 */
package com.velnerel.autoparts.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class OrderShareListAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private OrderShareListAdapter.FooterViewHodler target;

  @UiThread
  public OrderShareListAdapter$FooterViewHodler_ViewBinding(
      OrderShareListAdapter.FooterViewHodler target, View source) {
    this.target = target;

    // Both lookups are required and typed, so a footer layout without these ids throws here.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShareListAdapter.FooterViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
