/*
 * Wires the no-data text and the loading view of VinSearchHistoryListAdapter.FooterViewHodler to
 * views found by id, and clears them on unbind.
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

public class VinSearchHistoryListAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private VinSearchHistoryListAdapter.FooterViewHodler target;

  @UiThread
  public VinSearchHistoryListAdapter$FooterViewHodler_ViewBinding(
      VinSearchHistoryListAdapter.FooterViewHodler target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view has another class.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinSearchHistoryListAdapter.FooterViewHodler target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
