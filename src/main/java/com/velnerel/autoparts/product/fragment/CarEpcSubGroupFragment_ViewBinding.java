/*
 * Connects the fragment's rv, lv and tvNoData fields to the views with matching ids in the
 * inflated layout, and sets them back to null on unbind.
 */
package com.velnerel.autoparts.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.LoadView;

public class CarEpcSubGroupFragment_ViewBinding implements Unbinder {
  private CarEpcSubGroupFragment target;

  @UiThread
  public CarEpcSubGroupFragment_ViewBinding(CarEpcSubGroupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the quoted field name appears in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarEpcSubGroupFragment target = this.target;
    // Bindings can be cleared only once; a second unbind call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.lv = null;
    target.tvNoData = null;
  }
}
