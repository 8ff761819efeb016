/*
 * Connects a FitModelAdapter footer holder to its layout: the constructor looks up the no-data
 * text and the loading view by id and stores them in the holder, and unbind later clears them, so
 * unbind must follow construction and run only once.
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

public class FitModelAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private FitModelAdapter.FooterViewHodler target;

  @UiThread
  public FitModelAdapter$FooterViewHodler_ViewBinding(FitModelAdapter.FooterViewHodler target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FitModelAdapter.FooterViewHodler target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
