/*
 * Connects a FooterViewHodler to views in its inflated item view. The constructor looks up
 * tv_nodata and flv and stores them in the holder's fields, and unbind clears them again.
 */
package com.velnerel.autoparts.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class EnquiryAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private EnquiryAdapter.FooterViewHodler target;

  @UiThread
  public EnquiryAdapter$FooterViewHodler_ViewBinding(EnquiryAdapter.FooterViewHodler target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryAdapter.FooterViewHodler target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
