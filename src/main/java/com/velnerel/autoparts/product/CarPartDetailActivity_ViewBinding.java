/*
 * Binds the views of CarPartDetailActivity's layout to its fields. Clicks on the price,
 * replacement, brand, fitting-model and contact text views all go to the activity's single
 * onViewClicked handler, which tells them apart by the clicked view. The constructor looks up each
 * view under source, casting where a typed field is needed, and keeps each clickable view in a
 * private field. unbind must then run exactly once to null the activity fields and detach those
 * listeners.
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
import com.velnerel.autoparts.widget.LoadView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class CarPartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the bindings as
   * cleared.
   */
  private CarPartDetailActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after it has nulled the activity fields.
   */
  private View viewArchPrice;

  private View viewArchReplace;

  private View viewArchBrand;

  private View viewArchFitmodel;

  private View viewArchContact;

  @UiThread
  public CarPartDetailActivity_ViewBinding(final CarPartDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view is not of the
    // given class, so a layout mismatch shows up here rather than as a later null pointer error.
    // The quoted text names the field in that error message.
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecycleView.class);
    // A view that is both a field and a click target is found once as a plain View. It is cast for
    // the field and reused for the listener, so the field and the listener refer to the same
    // instance.
    view = Utils.findRequiredView(source, R.id.tv_arch_price, "field 'tvArchPrice' and method 'onViewClicked'");
    target.tvArchPrice = Utils.castView(view, R.id.tv_arch_price, "field 'tvArchPrice'", TextView.class);
    viewArchPrice = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread is done with the
    // previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arch_replace, "field 'tvArchReplace' and method 'onViewClicked'");
    target.tvArchReplace = Utils.castView(view, R.id.tv_arch_replace, "field 'tvArchReplace'", TextView.class);
    viewArchReplace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Divider lines are bound as plain View with no cast and no click handler.
    target.lineArchReplace = Utils.findRequiredView(source, R.id.line_arch_replace, "field 'lineArchReplace'");
    view = Utils.findRequiredView(source, R.id.tv_arch_brand, "field 'tvArchBrand' and method 'onViewClicked'");
    target.tvArchBrand = Utils.castView(view, R.id.tv_arch_brand, "field 'tvArchBrand'", TextView.class);
    viewArchBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineArchBrand = Utils.findRequiredView(source, R.id.line_arch_brand, "field 'lineArchBrand'");
    view = Utils.findRequiredView(source, R.id.tv_arch_fitmodel, "field 'tvArchFitmodel' and method 'onViewClicked'");
    target.tvArchFitmodel = Utils.castView(view, R.id.tv_arch_fitmodel, "field 'tvArchFitmodel'", TextView.class);
    viewArchFitmodel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'llOp'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.tv_arch_contact, "field 'tvArchContact' and method 'onViewClicked'");
    target.tvArchContact = Utils.castView(view, R.id.tv_arch_contact, "field 'tvArchContact'", TextView.class);
    viewArchContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineArchContact = Utils.findRequiredView(source, R.id.line_arch_contact, "field 'lineArchContact'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartDetailActivity target = this.target;
    // A second unbind call throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step throws, the bindings already count as
    // cleared.
    this.target = null;

    target.xtb = null;
    target.rv = null;
    target.tvArchPrice = null;
    target.tvArchReplace = null;
    target.lineArchReplace = null;
    target.tvArchBrand = null;
    target.lineArchBrand = null;
    target.tvArchFitmodel = null;
    target.llOp = null;
    target.llRoot = null;
    target.lv = null;
    target.tvArchContact = null;
    target.lineArchContact = null;

    // Each anonymous listener captured the activity through the final target parameter. Setting
    // the listener to null drops that reference from the view.
    viewArchPrice.setOnClickListener(null);
    viewArchPrice = null;
    viewArchReplace.setOnClickListener(null);
    viewArchReplace = null;
    viewArchBrand.setOnClickListener(null);
    viewArchBrand = null;
    viewArchFitmodel.setOnClickListener(null);
    viewArchFitmodel = null;
    viewArchContact.setOnClickListener(null);
    viewArchContact = null;
  }
}
