/*
 * Binds CarPartSearchActivity's toolbar, brand selector, input field, search and history controls
 * and history container to its fields. The brand row, the search button and the history header are
 * wired to the activity's shared onViewClicked. Those three views are kept in private fields so
 * unbind, after nulling the activity fields, can detach their listeners.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CarPartSearchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  private CarPartSearchActivity target;

  private View viewBrand;

  private View viewSearch;

  private View viewHistory;

  @UiThread
  public CarPartSearchActivity_ViewBinding(final CarPartSearchActivity target, View source) {
    this.target = target;

    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // Found once, cast for llBrand and reused for the click listener, so the field and the
    // listener share the same instance.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    viewBrand = view;
    // A click that arrives before the main thread finishes with the previous one is dropped, so a
    // double tap opens the brand dialog or starts a search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llHistory is bound without a listener; only tvHistory opens the history screen.
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartSearchActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.tvBrand = null;
    target.llBrand = null;
    target.et = null;
    target.tvSearch = null;
    target.tvHistory = null;
    target.llHistory = null;
    target.llContainer = null;
    target.ivHistory = null;

    // Each anonymous listener captured the activity, so setting it to null drops that reference
    // from the view.
    viewBrand.setOnClickListener(null);
    viewBrand = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
