/*
 * Connects MaintainVinSearchHistoryActivity to its layout. The constructor looks up the four
 * annotated views in source, assigns them to the activity's fields and wires the brand row's click
 * to onViewClicked; unbind reverses all of this.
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

public class MaintainVinSearchHistoryActivity_ViewBinding implements Unbinder {
  private MaintainVinSearchHistoryActivity target;

  private View viewLlBrand;

  @UiThread
  public MaintainVinSearchHistoryActivity_ViewBinding(final MaintainVinSearchHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // One lookup serves both the llBrand field and the click handler. The view is kept in
    // viewLlBrand so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    viewLlBrand = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
    // finished handling the first, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainVinSearchHistoryActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.llBrand = null;
    target.xrv = null;
    target.xtb = null;

    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
  }
}
