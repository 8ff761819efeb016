/*
 * Connects CarPratPriceActivity's three annotated fields to their views in the given source view
 * and clears them again on unbind.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class CarPratPriceActivity_ViewBinding implements Unbinder {
  private CarPratPriceActivity target;

  @UiThread
  public CarPratPriceActivity_ViewBinding(CarPratPriceActivity target, View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, which requires the id to be present in source and
    // the view to have the stated type.
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPratPriceActivity target = this.target;
    // Unbinding works only once; a second call throws because the target reference has already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.rv = null;
    target.llRoot = null;
  }
}
