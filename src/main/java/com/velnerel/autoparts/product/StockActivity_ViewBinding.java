/*
 * Binds StockActivity's toolbar, list and load view by id into its fields, with each required
 * lookup throwing if the view is missing or has another type. unbind clears them once.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.LoadView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class StockActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so calling unbind twice throws IllegalStateException.
   */
  private StockActivity target;

  @UiThread
  public StockActivity_ViewBinding(StockActivity target, View source) {
    this.target = target;

    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.xrv = null;
    target.loadview = null;
  }
}
