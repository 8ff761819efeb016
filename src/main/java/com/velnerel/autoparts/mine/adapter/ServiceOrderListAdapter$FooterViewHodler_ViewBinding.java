/*
 * Wires the footer holder's no-data text and loading view to their views in the footer layout, and
 * unhooks them again on unbind. The constructor looks up each required view by id and type, and
 * unbind can succeed only once.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class ServiceOrderListAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private ServiceOrderListAdapter.FooterViewHodler target;

  @UiThread
  public ServiceOrderListAdapter$FooterViewHodler_ViewBinding(
      ServiceOrderListAdapter.FooterViewHodler target, View source) {
    this.target = target;

    // The quoted field name is used in the error that is raised if the view is missing or has the
    // wrong type.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderListAdapter.FooterViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
