/*
 * Connects a CarPartDetailAdapter.ViewHolderNoData to its single description TextView and clears
 * it again in unbind.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarPartDetailAdapter$ViewHolderNoData_ViewBinding implements Unbinder {
  private CarPartDetailAdapter.ViewHolderNoData target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderNoData_ViewBinding(CarPartDetailAdapter.ViewHolderNoData target,
      View source) {
    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checking the target before it is reset makes a second unbind throw IllegalStateException
    // rather than silently nulling fields again.
    CarPartDetailAdapter.ViewHolderNoData target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
  }
}
