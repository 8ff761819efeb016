/*
 * Wires a ServiceCountListAdapter.FooterViewHodler to the footer's no-data text and its
 * FooterLoadingView, and nulls both fields on unbind. ButterKnife.bind in the holder's constructor
 * runs this constructor, where a missing or mistyped view throws an exception naming the field.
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

public class ServiceCountListAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private ServiceCountListAdapter.FooterViewHodler target;

  @UiThread
  public ServiceCountListAdapter$FooterViewHodler_ViewBinding(
      ServiceCountListAdapter.FooterViewHodler target, View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCountListAdapter.FooterViewHodler target = this.target;
    // unbind may run only once; target is cleared before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
