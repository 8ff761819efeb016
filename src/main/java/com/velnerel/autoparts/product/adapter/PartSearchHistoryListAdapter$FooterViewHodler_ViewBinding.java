/*
 * Connects the footer row of the part-search history list to its views. The constructor looks up
 * the no-data text and the loading view in the inflated row and stores them in the holder's
 * fields. `unbind` clears those fields again.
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

public class PartSearchHistoryListAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  /**
   * Holds the holder until `unbind`. Once it is null, any later `unbind` call fails.
   */
  private PartSearchHistoryListAdapter.FooterViewHodler target;

  @UiThread
  public PartSearchHistoryListAdapter$FooterViewHodler_ViewBinding(PartSearchHistoryListAdapter.FooterViewHodler target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing from the row layout or has another
    // type, so a layout mismatch shows up when the holder is created.
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSearchHistoryListAdapter.FooterViewHodler target = this.target;
    // Fails on a second `unbind` instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
