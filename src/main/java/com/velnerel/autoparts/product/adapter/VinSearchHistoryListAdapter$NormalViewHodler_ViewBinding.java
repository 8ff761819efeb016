/*
 * Fills the four view fields of VinSearchHistoryListAdapter.NormalViewHodler from an inflated
 * history row by id, and nulls them again on unbind.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class VinSearchHistoryListAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private VinSearchHistoryListAdapter.NormalViewHodler target;

  @UiThread
  public VinSearchHistoryListAdapter$NormalViewHodler_ViewBinding(
      VinSearchHistoryListAdapter.NormalViewHodler target, View source) {
    this.target = target;

    target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // vLine is typed as a plain View, so only its presence is checked. The other lookups also
    // check the class and throw on a mismatch.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinSearchHistoryListAdapter.NormalViewHodler target = this.target;
    // target doubles as the bound flag: the first unbind clears it and any second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLine = null;
    target.tvTitle = null;
    target.vLine = null;
    target.rlRoot = null;
  }
}
