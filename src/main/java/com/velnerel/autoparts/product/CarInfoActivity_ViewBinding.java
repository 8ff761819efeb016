/*
 * Binds CarInfoActivity's annotated view fields and its click handler to an inflated layout, and
 * undoes the binding in unbind. Each id is looked up in source and type-checked as it is assigned,
 * so a missing view fails at bind time. The EPC, search and copy views forward debounced clicks to
 * target.onViewClicked and are kept here so their listeners can be removed later. unbind may run
 * only once.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the binding as cleared.
   */
  private CarInfoActivity target;

  /**
   * This and the next two fields are the clickable views, kept so unbind can detach their
   * listeners after the target's fields are nulled.
   */
  private View viewTvEpc;

  private View viewTvSearch;

  private View viewTvCopy;

  /**
   * Must run on the UI thread with every id below present in source.
   */
  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Looked up as a raw View first so it can be saved; the cast to TextView follows.
    view = Utils.findRequiredView(source, R.id.tv_epc, "field 'tvEpc' and method 'onViewClicked'");
    target.tvEpc = Utils.castView(view, R.id.tv_epc, "field 'tvEpc'", TextView.class);
    viewTvEpc = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open two
    // EPC screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  /**
   * Throws if called again, since target is nulled on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the views.
    target.rv = null;
    target.tvEpc = null;
    target.tvSearch = null;
    target.rlInfo = null;
    target.tvName = null;
    target.tvVin = null;
    target.llBottom = null;
    target.tvCopy = null;
    target.xtb = null;

    // The listeners are removed through the saved references, because the target's fields are
    // already null.
    viewTvEpc.setOnClickListener(null);
    viewTvEpc = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
