/*
 * Connects BrandPartSearchActivity's tvBrand, et and xtb fields to views inside source, and sends
 * taps on the brand row and the search button to onViewClicked. The two clickable views have no
 * fields on the activity, so they are kept here only so unbind can remove their listeners.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class BrandPartSearchActivity_ViewBinding implements Unbinder {
  private BrandPartSearchActivity target;

  /**
   * Held only for unbind; the activity has no field for this view.
   */
  private View viewLlBrand;

  private View viewTvSearch;

  @UiThread
  public BrandPartSearchActivity_ViewBinding(final BrandPartSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    // The description names only the method, because this view is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.ll_brand, "method 'onViewClicked'");
    viewLlBrand = view;
    // The debouncing listener suppresses rapid repeated taps, which keeps the search from being
    // started twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    BrandPartSearchActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.et = null;
    target.xtb = null;

    // Removing the listeners drops the views' references back to the activity.
    viewLlBrand.setOnClickListener(null);
    viewLlBrand = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
