/*
 * Wires PayChooseDialog to its layout. The constructor finds each required view by id, stores it
 * in the dialog's fields and attaches click listeners that forward to onViewClicked. unbind later
 * reverses all of that. The six clickable views are kept in private fields only so that unbind can
 * detach their listeners.
 */
package com.velnerel.autoparts.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PayChooseDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks the bindings as already cleared.
   */
  private PayChooseDialog target;

  private View closeView;

  private View wxView;

  private View zfbView;

  private View payView;

  private View zfbLayout;

  private View wxLayout;

  @UiThread
  public PayChooseDialog_ViewBinding(final PayChooseDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description if the id is missing from the layout, so a
    // layout edit that drops a view shows up at binding time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops a second click that comes before clicks are re-enabled on the
    // main thread, so a double tap on pay does not fire the callback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is only displayed, so it gets a typed lookup and no listener.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zfb, "field 'ivZfb' and method 'onViewClicked'");
    target.ivZfb = Utils.castView(view, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rows have no field in the dialog and are bound only for clicks, sharing the same handler
    // as the icons.
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onViewClicked'");
    zfbLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    wxLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayChooseDialog target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvMoney = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.tvPay = null;

    // Each listener captured target, so clearing them stops the views from keeping the dialog
    // reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    zfbView.setOnClickListener(null);
    zfbView = null;
    payView.setOnClickListener(null);
    payView = null;
    zfbLayout.setOnClickListener(null);
    zfbLayout = null;
    wxLayout.setOnClickListener(null);
    wxLayout = null;
  }
}
