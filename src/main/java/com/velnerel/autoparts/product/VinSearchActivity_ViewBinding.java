/*
 * Wires VinSearchActivity's layout to its fields and click handler. The constructor looks up each
 * required view by id, type-checks it and assigns it to the activity's field. The four clickable
 * views (brand row, history link, search button, scan icon) all forward to the single
 * onViewClicked, which branches on the view id. unbind later clears those fields and detaches the
 * listeners.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class VinSearchActivity_ViewBinding implements Unbinder {
  private VinSearchActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. The search button and
   * scan icon have no field on the activity, so this class is the only place that holds them.
   */
  private View llBrandView;

  private View tvHistoryView;

  private View btnSearchView;

  private View ivScanView;

  @UiThread
  public VinSearchActivity_ViewBinding(final VinSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // One lookup serves both the field assignment and the click hookup. The description string
    // names both, for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    llBrandView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap does not start
    // two lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    // The search button is only looked up for its click, so it is never cast or assigned to the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VinSearchActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.llBrand = null;
    target.et = null;
    target.ivClear = null;
    target.tvHistory = null;
    target.llHistory = null;
    target.rv = null;
    target.tvTip = null;
    target.llContainer = null;
    target.xtb = null;

    // Listeners are detached from the views themselves, so the views no longer point back at the
    // activity through the anonymous listeners.
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
