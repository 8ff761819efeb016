/*
 * Wires PayActivity's view fields and click handling to its inflated layout. The constructor looks
 * up each view by id and assigns it to the activity's field. For the five clickable views it also
 * installs a debouncing listener that forwards to onViewClicked, and it keeps those views so
 * unbind can remove their listeners. unbind then nulls every field and may run only once.
 */
package com.velnerel.autoparts.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private PayActivity target;

  /**
   * This and the four View fields below hold the clickable views only so unbind can detach their
   * listeners.
   */
  private View viewPay;

  private View viewYinlian;

  private View viewGuazhang;

  private View viewAddcard;

  private View viewApply;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDeadtime = Utils.findRequiredViewAsType(source, R.id.tv_deadtime, "field 'tvDeadtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yinlian, "field 'tvYinlian' and method 'onViewClicked'");
    target.tvYinlian = Utils.castView(view, R.id.tv_yinlian, "field 'tvYinlian'", TextView.class);
    viewYinlian = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, which limits double taps, for example on the pay button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guazhang, "field 'tvGuazhang' and method 'onViewClicked'");
    target.tvGuazhang = Utils.castView(view, R.id.tv_guazhang, "field 'tvGuazhang'", TextView.class);
    viewGuazhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCards = Utils.findRequiredViewAsType(source, R.id.ll_cards, "field 'llCards'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addcard, "field 'tvAddcard' and method 'onViewClicked'");
    target.tvAddcard = Utils.castView(view, R.id.tv_addcard, "field 'tvAddcard'", TextView.class);
    viewAddcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llYinlian = Utils.findRequiredViewAsType(source, R.id.ll_yinlian, "field 'llYinlian'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
    target.llGuazhang = Utils.findRequiredViewAsType(source, R.id.ll_guazhang, "field 'llGuazhang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", FullScreenLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.tvOrderNo = null;
    target.tvMoney = null;
    target.tvDeadtime = null;
    target.tvYinlian = null;
    target.tvGuazhang = null;
    target.llCards = null;
    target.tvAddcard = null;
    target.llYinlian = null;
    target.tvTotal = null;
    target.tvApply = null;
    target.llApply = null;
    target.llGuazhang = null;
    target.tvPay = null;
    target.loadview = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    viewYinlian.setOnClickListener(null);
    viewYinlian = null;
    viewGuazhang.setOnClickListener(null);
    viewGuazhang = null;
    viewAddcard.setOnClickListener(null);
    viewAddcard = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
