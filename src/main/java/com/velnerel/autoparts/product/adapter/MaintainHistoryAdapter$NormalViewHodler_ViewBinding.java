/*
 * Binds a MaintainHistoryAdapter normal row holder to its layout: the constructor finds the line
 * container, the distance and date texts and the root layout by id and stores them in the holder,
 * and unbind nulls all four again.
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

public class MaintainHistoryAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private MaintainHistoryAdapter.NormalViewHodler target;

  @UiThread
  public MaintainHistoryAdapter$NormalViewHodler_ViewBinding(
      MaintainHistoryAdapter.NormalViewHodler target, View source) {
    // The holder is kept until unbind; it is the only field of this binding.
    this.target = target;

    target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainHistoryAdapter.NormalViewHodler target = this.target;
    // Clearing target before the fields means any second unbind throws, so each binding is
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLine = null;
    target.tvDistance = null;
    target.tvDate = null;
    target.rlRoot = null;
  }
}
