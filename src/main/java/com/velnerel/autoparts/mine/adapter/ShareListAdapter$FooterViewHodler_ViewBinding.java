/*
 * Binds the share list footer holder's no-data text and loading view by id when it is constructed,
 * and nulls both fields on unbind. A missing view makes the constructor fail, and calling unbind
 * twice throws.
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

public class ShareListAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private ShareListAdapter.FooterViewHodler target;

  @UiThread
  public ShareListAdapter$FooterViewHodler_ViewBinding(ShareListAdapter.FooterViewHodler target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListAdapter.FooterViewHodler target = this.target;
    // Target is cleared right after the check, so only the first unbind succeeds and any later
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
