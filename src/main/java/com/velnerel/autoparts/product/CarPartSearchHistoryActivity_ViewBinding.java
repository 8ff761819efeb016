/*
 * Connects CarPartSearchHistoryActivity's annotated fields to views found by id in a layout. It
 * also sends clicks on the brand row to onViewClicked through ButterKnife's debouncing listener.
 * unbind undoes all of this: it nulls the fields and removes the listener, and it may run only
 * once.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class CarPartSearchHistoryActivity_ViewBinding implements Unbinder {
  private CarPartSearchHistoryActivity target;

  /**
   * Kept here so that unbind can remove the click listener after the target's own fields have been
   * cleared.
   */
  private View llBrandView;

  @UiThread
  public CarPartSearchHistoryActivity_ViewBinding(final CarPartSearchHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, so the layout must contain
    // every bound id.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartSearchHistoryActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.tvBrand = null;
    target.llBrand = null;
    target.xrv = null;

    llBrandView.setOnClickListener(null);
    llBrandView = null;
  }
}
