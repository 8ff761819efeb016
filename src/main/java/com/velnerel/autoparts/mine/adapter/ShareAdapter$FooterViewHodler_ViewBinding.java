/*
 * Binds two views from a footer row's layout into the given holder's fields and later clears them.
 * The constructor must run on the inflated row before the holder reads tvNodata or flv, and unbind
 * may be called only once.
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

public class ShareAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private ShareAdapter.FooterViewHodler target;

  @UiThread
  public ShareAdapter$FooterViewHodler_ViewBinding(ShareAdapter.FooterViewHodler target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAdapter.FooterViewHodler target = this.target;
    // A second unbind finds target already null and throws, so releasing twice is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
