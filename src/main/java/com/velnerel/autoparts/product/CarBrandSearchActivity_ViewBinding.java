/*
 * Connects the views of CarBrandSearchActivity's layout to its fields and sends clicks on the
 * clear icon, the cancel text and the search row to its onViewClicked. The constructor looks up
 * every required view in source and assigns it to the target. The three clickable views are also
 * kept here so that unbind can detach their listeners. unbind then reverses all of this, and it
 * may run only once.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class CarBrandSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already released.
   */
  private CarBrandSearchActivity target;

  /**
   * ivClearView, tvCancelView and llSearchView are kept only so unbind can remove their click
   * listeners.
   */
  private View ivClearView;

  private View tvCancelView;

  private View llSearchView;

  @UiThread
  public CarBrandSearchActivity_ViewBinding(CarBrandSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if no view with this id exists in source or if it has another
    // type; the description string names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flSelectC = Utils.findRequiredViewAsType(source, R.id.fl_select_c, "field 'flSelectC'", FrameLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // A single lookup serves both the field and the click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.llSearchC = Utils.findRequiredViewAsType(source, R.id.ll_search_c, "field 'llSearchC'", LinearLayout.class);
    target.tvArchTip = Utils.findRequiredViewAsType(source, R.id.tv_archTip, "field 'tvArchTip'", TextView.class);
    target.llArch = Utils.findRequiredViewAsType(source, R.id.ll_arch, "field 'llArch'", LinearLayout.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    // The search row is bound only for its click; no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandSearchActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.flSelectC = null;
    target.et = null;
    target.ivClear = null;
    target.tvCancel = null;
    target.rvSearch = null;
    target.llSearchC = null;
    target.tvArchTip = null;
    target.llArch = null;
    target.xtb = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
