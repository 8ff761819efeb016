/*
 * Binds BuyServiceActivity's views by id and forwards debounced clicks on tv_pay, iv_back and
 * tv_back to its onViewClicked(View), which switches on the clicked id. The views that get click
 * listeners are also kept in their own fields, so unbind can detach the listeners after it has
 * cleared the activity's view fields.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.MarqueeTextView;
import com.velnerel.xhero.widget.ScrollColumnView;

public class BuyServiceActivity_ViewBinding implements Unbinder {
  private BuyServiceActivity target;

  private View viewTvPay;

  private View viewIvBack;

  private View viewTvBack;

  @UiThread
  public BuyServiceActivity_ViewBinding(final BuyServiceActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // tv_pay is both a bound field and a click source, so one lookup serves both, and castView
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", ScrollColumnView.class);
    target.mtv = Utils.findRequiredViewAsType(source, R.id.mtv, "field 'mtv'", MarqueeTextView.class);
    target.tvIconMoney = Utils.findRequiredViewAsType(source, R.id.tv_icon_money, "field 'tvIconMoney'", TextView.class);
    // iv_back and tv_back are looked up only for their clicks; both lead to onBackPressed, which
    // does nothing while paying.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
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
    BuyServiceActivity target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvMoney = null;
    target.tvPay = null;
    target.scv = null;
    target.mtv = null;
    target.tvIconMoney = null;

    // The kept views are needed here because the activity's tvPay field is already null; iv_back
    // and tv_back were never stored on the activity at all.
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
