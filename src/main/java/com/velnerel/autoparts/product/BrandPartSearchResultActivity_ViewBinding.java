/*
 * Looks up each required view of the search result layout in the source view, casts it and stores
 * it in the matching field of the activity. It also wires the two filter tabs to the activity's
 * onViewClicked. unbind reverses this: it clears the activity's fields, detaches the two click
 * listeners and drops its own references. It may run only once, since a second call finds target
 * null and throws.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.product.widget.BrandPartDropFilterView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

/**
 * Binds the views of BrandPartSearchResultActivity's layout to its fields and routes its clicks to it,
 * as ButterKnife's generated code would.
 */
public class BrandPartSearchResultActivity_ViewBinding implements Unbinder {
  private BrandPartSearchResultActivity target;

  private View tvSupplierView;

  private View tvManufacturerView;

  /**
   * Runs on the UI thread. A missing view or one of the wrong type makes the Utils lookups fail,
   * and the description strings name the field and method in the error raised.
   */
  @UiThread
  public BrandPartSearchResultActivity_ViewBinding(final BrandPartSearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_supplier, "field 'tvSupplier' and method 'onViewClicked'");
    target.tvSupplier = Utils.castView(view, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    // The raw view is kept so that unbind can remove its click listener later.
    tvSupplierView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap does not reach onViewClicked twice and open and then close the filter
    // panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The manufacturer tab is bound the same way and shares the same click method, which tells the
    // tabs apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_manufacturer, "field 'tvManufacturer' and method 'onViewClicked'");
    target.tvManufacturer = Utils.castView(view, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    tvManufacturerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    target.dfv = Utils.findRequiredViewAsType(source, R.id.dfv, "field 'dfv'", BrandPartDropFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.tvSupplier = null;
    target.tvManufacturer = null;
    target.xrv = null;
    target.dfv = null;

    // Removing the listeners lets the tab views stop holding this binding and, through it, the
    // activity.
    tvSupplierView.setOnClickListener(null);
    tvSupplierView = null;
    tvManufacturerView.setOnClickListener(null);
    tvManufacturerView = null;
  }
}
