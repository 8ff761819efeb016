/*
 * Binds the three CarPartContantActivity views by id and clears them again on unbind.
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

public class CarPartContantActivity_ViewBinding implements Unbinder {
  private CarPartContantActivity target;

  @UiThread
  public CarPartContantActivity_ViewBinding(CarPartContantActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has another type,
    // so a layout without rv, ll_root or xtb fails at bind time.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field \'rv\'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field \'llRoot\'", LinearLayout.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field \'xtb\'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartContantActivity target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llRoot = null;
    target.xtb = null;
  }
}
