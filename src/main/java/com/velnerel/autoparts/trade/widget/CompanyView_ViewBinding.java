/*
 * Finds every CompanyView field in source by id and forwards taps on tv_companyName, the three
 * tv_invoice views and the three tv_wuliu views to its onViewClicked. Each clickable view is also
 * kept in a private field so unbind can detach its listener, and unbind then nulls every field the
 * constructor set. The calls must pair: construct once, then unbind at most once.
 */
package com.velnerel.autoparts.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CompanyView_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind call is detected.
   */
  private CompanyView target;

  /**
   * One retained view per click target is needed, because unbind removes listeners from the views
   * directly rather than through target's fields.
   */
  private View viewTvCompanyName;

  private View viewTvInvoice0;

  private View viewTvInvoice1;

  private View viewTvInvoice2;

  private View viewTvWuliu0;

  private View viewTvWuliu1;

  private View viewTvWuliu2;

  /**
   * source must be the inflated view tree. Every id is required, so a layout that lacks one, or
   * holds a view of another type, fails here with a message naming the field.
   */
  @UiThread
  public CompanyView_ViewBinding(final CompanyView target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched untyped first. The same reference
    // can then be cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName' and method 'onViewClicked'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    viewTvCompanyName = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled. All seven listeners forward to the same onViewClicked, which picks the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Fields without a click listener need only a typed lookup, and nothing is retained for them.
    target.tvDeaddate = Utils.findRequiredViewAsType(source, R.id.tv_deaddate, "field 'tvDeaddate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvEnquiryNo = Utils.findRequiredViewAsType(source, R.id.tv_enquiryNo, "field 'tvEnquiryNo'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // vDash is taken as a plain View, so a view of any type with that id is accepted.
    target.vDash = Utils.findRequiredView(source, R.id.v_dash, "field 'vDash'");
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoiceType, "field 'tvInvoiceType'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The invoice and wuliu options repeat the tv_companyName pattern. Their order here does not
    // matter, because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.tv_invoice0, "field 'tvInvoice0' and method 'onViewClicked'");
    target.tvInvoice0 = Utils.castView(view, R.id.tv_invoice0, "field 'tvInvoice0'", TextView.class);
    viewTvInvoice0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice1, "field 'tvInvoice1' and method 'onViewClicked'");
    target.tvInvoice1 = Utils.castView(view, R.id.tv_invoice1, "field 'tvInvoice1'", TextView.class);
    viewTvInvoice1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invoice2, "field 'tvInvoice2' and method 'onViewClicked'");
    target.tvInvoice2 = Utils.castView(view, R.id.tv_invoice2, "field 'tvInvoice2'", TextView.class);
    viewTvInvoice2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu0, "field 'tvWuliu0' and method 'onViewClicked'");
    target.tvWuliu0 = Utils.castView(view, R.id.tv_wuliu0, "field 'tvWuliu0'", TextView.class);
    viewTvWuliu0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu1, "field 'tvWuliu1' and method 'onViewClicked'");
    target.tvWuliu1 = Utils.castView(view, R.id.tv_wuliu1, "field 'tvWuliu1'", TextView.class);
    viewTvWuliu1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu2, "field 'tvWuliu2' and method 'onViewClicked'");
    target.tvWuliu2 = Utils.castView(view, R.id.tv_wuliu2, "field 'tvWuliu2'", TextView.class);
    viewTvWuliu2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // etBeizhu is assigned here, before CompanyView attaches its TextWatcher, because CompanyView
    // binds first in its constructor.
    target.etWuliu = Utils.findRequiredViewAsType(source, R.id.et_wuliu, "field 'etWuliu'", EditText.class);
    target.llWuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuliu'", LinearLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    target.llExtraInfo = Utils.findRequiredViewAsType(source, R.id.ll_extraInfo, "field 'llExtraInfo'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyView target = this.target;
    // target is copied to a local and cleared before the fields, so a repeated call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, CompanyView methods that touch these fields, such as refreshView or
    // setAllChecked, fail with NullPointerException.
    target.tvCompanyName = null;
    target.tvDeaddate = null;
    target.tvState = null;
    target.tvEnquiryNo = null;
    target.llTitle = null;
    target.llContainer = null;
    target.vDash = null;
    target.tvInvoiceType = null;
    target.tvAddr = null;
    target.rlBottom = null;
    target.tvInvoice0 = null;
    target.tvInvoice1 = null;
    target.tvInvoice2 = null;
    target.tvWuliu0 = null;
    target.tvWuliu1 = null;
    target.tvWuliu2 = null;
    target.etWuliu = null;
    target.llWuliu = null;
    target.etBeizhu = null;
    target.llExtraInfo = null;
    target.llRoot = null;
    target.llInvoice = null;

    // Listeners are removed from the retained views so that later taps no longer reach
    // onViewClicked, and then the references are dropped.
    viewTvCompanyName.setOnClickListener(null);
    viewTvCompanyName = null;
    viewTvInvoice0.setOnClickListener(null);
    viewTvInvoice0 = null;
    viewTvInvoice1.setOnClickListener(null);
    viewTvInvoice1 = null;
    viewTvInvoice2.setOnClickListener(null);
    viewTvInvoice2 = null;
    viewTvWuliu0.setOnClickListener(null);
    viewTvWuliu0 = null;
    viewTvWuliu1.setOnClickListener(null);
    viewTvWuliu1 = null;
    viewTvWuliu2.setOnClickListener(null);
    viewTvWuliu2 = null;
  }
}
