/*
 * Binds the single filter view of CarEpcListAdapter's sub-header row to SubHeaderViewHolder.vFiler
 * and clears it on unbind, which may run only once.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarEpcListAdapter$SubHeaderViewHolder_ViewBinding implements Unbinder {
  private CarEpcListAdapter.SubHeaderViewHolder target;

  @UiThread
  public CarEpcListAdapter$SubHeaderViewHolder_ViewBinding(CarEpcListAdapter.SubHeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the sub-header layout has no view with this id; any View type is accepted.
    target.vFiler = Utils.findRequiredView(source, R.id.v_filer, "field 'vFiler'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarEpcListAdapter.SubHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFiler = null;
  }
}
