/*
 * Connects BrandPartActivity's annotated fields to views found by id under the given root view,
 * and routes clicks on the clear icon to onViewClicked through a debouncing listener. Every lookup
 * is required, so a missing id fails in the constructor. unbind reverses this: it nulls the fields
 * and removes the click listener, and it may run only once.
 */
package com.velnerel.autoparts.brandpart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class BrandPartActivity_ViewBinding implements Unbinder {
  private BrandPartActivity target;

  /**
   * Kept only so unbind can detach the click listener from the clear icon.
   */
  private View clearView;

  @UiThread
  public BrandPartActivity_ViewBinding(final BrandPartActivity target, View source) {
    this.target = target;

    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    // Fetched as a plain View first because the same reference serves both the ivClear field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.et = null;
    target.xrv = null;
    target.loading = null;
    target.ivClear = null;

    clearView.setOnClickListener(null);
    clearView = null;
  }
}
