/*
 * Wires VinSearchHistoryActivity's views: it assigns the brand label, brand row, recycler and
 * toolbar, and routes brand-row clicks through a debouncing listener to onViewClicked. unbind
 * clears those fields and detaches the listener, and it throws if called twice.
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

public class VinSearchHistoryActivity_ViewBinding implements Unbinder {
  private VinSearchHistoryActivity target;

  private View llBrandView;

  @UiThread
  public VinSearchHistoryActivity_ViewBinding(final VinSearchHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    // The brand row is kept so unbind can remove its click listener.
    llBrandView = view;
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
    VinSearchHistoryActivity target = this.target;
    // A repeat unbind fails with IllegalStateException because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.llBrand = null;
    target.xrv = null;
    target.xtb = null;

    llBrandView.setOnClickListener(null);
    llBrandView = null;
  }
}
