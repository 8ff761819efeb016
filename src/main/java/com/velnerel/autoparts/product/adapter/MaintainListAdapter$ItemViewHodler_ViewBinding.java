/*
 * Binds a MaintainListAdapter item row holder to its layout: the constructor finds the name, code,
 * usage and description texts and the divider by id and stores them in the holder, and unbind
 * nulls all five.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class MaintainListAdapter$ItemViewHodler_ViewBinding implements Unbinder {
  private MaintainListAdapter.ItemViewHodler target;

  @UiThread
  public MaintainListAdapter$ItemViewHodler_ViewBinding(MaintainListAdapter.ItemViewHodler target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvUsage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tvUsage'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The divider is looked up as a plain View because its field is a View and the adapter only
    // changes its background color.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainListAdapter.ItemViewHodler target = this.target;
    // A cleared binding has no target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCode = null;
    target.tvUsage = null;
    target.tvDes = null;
    target.vLine = null;
  }
}
