/*
 * Binds PriceSearchActivity's back arrow, back label, title strip, pager and status bar spacer
 * from a root view. Both back views are stored in the activity's fields and given debounced click
 * listeners that call onViewClicked. Their references are also kept here so that unbind can remove
 * those listeners.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.ScrollColumnView;

public class PriceSearchActivity_ViewBinding implements Unbinder {
  private PriceSearchActivity target;

  private View ivBackView;

  private View tvBackView;

  @UiThread
  public PriceSearchActivity_ViewBinding(PriceSearchActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. castView then checks that the view
    // found is an ImageView and fails with the given description if it is not.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", ScrollColumnView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // No type check is needed here because vStatus is declared as a plain View.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.scv = null;
    target.vp = null;
    target.vStatus = null;

    // The activity's fields are cleared first, and then the click listeners are detached from the
    // two saved views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
