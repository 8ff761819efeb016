/*
 * Binds OrderCompanyView's widget fields to children of a source view by resource id, and sends
 * clicks on the company name and the hidden-goods toggle to the target's onViewClicked. The
 * constructor keeps those two clickable views in private fields, so unbind can detach their
 * listeners after it has nulled the target's fields. unbind may run only once, and a second call
 * throws.
 */
package com.velnerel.autoparts.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class OrderCompanyView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private OrderCompanyView target;

  /**
   * Separate references are needed because the target's matching fields are already null when
   * unbind detaches the listeners.
   */
  private View viewTvCompanyName;

  private View viewTvShowDel;

  @UiThread
  public OrderCompanyView_ViewBinding(final OrderCompanyView target, View source) {
    this.target = target;

    View view;
    // The view is looked up and cast in two steps, so the uncast View can also get a listener. A
    // missing id makes findRequiredView throw with the description string.
    view = Utils.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName' and method 'onViewClicked'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    viewTvCompanyName = view;
    // Both listeners route to one handler, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvEnquiryNo = Utils.findRequiredViewAsType(source, R.id.tv_enquiryNo, "field 'tvEnquiryNo'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // No cast is needed because the vDash field is declared as a plain View.
    target.vDash = Utils.findRequiredView(source, R.id.v_dash, "field 'vDash'");
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_showDel, "field 'tvShowDel' and method 'onViewClicked'");
    target.tvShowDel = Utils.castView(view, R.id.tv_showDel, "field 'tvShowDel'", TextView.class);
    viewTvShowDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llContainerDel and tvTotal are bound as fields only. Visibility and text changes to them
    // come from the target's code.
    target.llContainerDel = Utils.findRequiredViewAsType(source, R.id.ll_container_del, "field 'llContainerDel'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompanyView target = this.target;
    // Guard against a second unbind: it throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvState = null;
    target.tvEnquiryNo = null;
    target.llTitle = null;
    target.llContainer = null;
    target.vDash = null;
    target.tvInvoiceType = null;
    target.tvAddr = null;
    target.rlBottom = null;
    target.llRoot = null;
    target.tvShowDel = null;
    target.llContainerDel = null;
    target.tvTotal = null;

    // Detaching the listeners drops the views' hold on the anonymous listeners that capture the
    // target.
    viewTvCompanyName.setOnClickListener(null);
    viewTvCompanyName = null;
    viewTvShowDel.setOnClickListener(null);
    viewTvShowDel = null;
  }
}
