/*
 * Assigns SpGoodsActivity's toolbar and recycler fields from a source view by id, failing when
 * either is missing or of the wrong type. unbind nulls both and may run only once.
 */
package com.velnerel.autoparts.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class SpGoodsActivity_ViewBinding implements Unbinder {
  private SpGoodsActivity target;

  @UiThread
  public SpGoodsActivity_ViewBinding(SpGoodsActivity target, View source) {
    this.target = target;

    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpGoodsActivity target = this.target;
    // A repeated unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.xrv = null;
  }
}
