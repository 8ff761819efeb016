/*
 * Connects PayResultActivity to its layout. The constructor resolves each view id into the
 * activity's fields and attaches forwarding click listeners to the repay, home and order views.
 * unbind clears the fields and those three listeners in one pass. If any id is absent from the
 * layout, binding fails with the description string, which names the field or method that needed
 * it.
 */
package com.velnerel.autoparts.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind so that a repeated call can be detected.
   */
  private PayResultActivity target;

  /**
   * Kept only so unbind can remove the listener, since the other bound views take no clicks.
   */
  private View repayView;

  private View homeView;

  private View orderView;

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    // Repay gets both a field and a listener because its id is listed in the activity's click
    // annotation.
    view = Utils.findRequiredView(source, R.id.tv_repay, "field 'tvRepay' and method 'onViewClicked'");
    target.tvRepay = Utils.castView(view, R.id.tv_repay, "field 'tvRepay'", TextView.class);
    repayView = view;
    // Debouncing suppresses a second tap that comes before the first is processed, so a quick
    // double tap on order does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views use the typed lookup, which checks the id and casts to the field's type
    // in one step.
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.tvPaydate = Utils.findRequiredViewAsType(source, R.id.tv_paydate, "field 'tvPaydate'", TextView.class);
    target.tvPaytoname = Utils.findRequiredViewAsType(source, R.id.tv_paytoname, "field 'tvPaytoname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'llOp'", LinearLayout.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The toolbar is cast to the app's own XToolbar class, so the layout element must be of that
    // type or binding fails.
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    // A second unbind throws, so a double release is caught instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRepay = null;
    target.tvOrderno = null;
    target.tvPaytype = null;
    target.tvPaymoney = null;
    target.tvPaydate = null;
    target.tvPaytoname = null;
    target.tvHome = null;
    target.tvOrder = null;
    target.llInfo = null;
    target.llOp = null;
    target.ivTip = null;
    target.tvTip = null;
    target.xtb = null;

    // Each listener captured the activity, so leaving them attached would keep it reachable
    // through the views.
    repayView.setOnClickListener(null);
    repayView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
