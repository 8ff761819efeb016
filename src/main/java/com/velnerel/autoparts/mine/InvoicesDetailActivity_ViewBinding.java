/*
 * Wires InvoicesDetailActivity's view fields to the views inside a given root view, and detaches
 * them again later. The constructor looks up each id in source, checks its type and assigns the
 * result straight onto the activity's package-private fields, so the field names and types here
 * must match those declared in the activity. It also keeps the download view so that unbind can
 * remove the click listener it installed. unbind may run only once, because the target reference
 * doubles as the bound or unbound flag.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class InvoicesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what the guard in unbind tests.
   */
  private InvoicesDetailActivity target;

  /**
   * Kept only so that unbind can clear the listener set on it; no other view gets a listener here.
   */
  private View downloadView;

  @UiThread
  public InvoicesDetailActivity_ViewBinding(InvoicesDetailActivity target, View source) {
    this.target = target;

    // A shared holder for views that need both a field assignment and a listener.
    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The view is fetched untyped first because the same view also receives the click listener;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_dowload, "field 'tvDowload' and method 'onViewClicked'");
    target.tvDowload = Utils.castView(view, R.id.tv_dowload, "field 'tvDowload'", TextView.class);
    downloadView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap opens the URL only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes on the clicked view so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    // The lookups run in this order; if one of them throws, the fields assigned before it stay set
    // on the activity.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvTextcode = Utils.findRequiredViewAsType(source, R.id.tv_textcode, "field 'tvTextcode'", TextView.class);
    target.llTextcode = Utils.findRequiredViewAsType(source, R.id.ll_textcode, "field 'llTextcode'", LinearLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bankNo, "field 'tvBankNo'", TextView.class);
    target.llBankNo = Utils.findRequiredViewAsType(source, R.id.ll_bankNo, "field 'llBankNo'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCreatedate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    target.tvInvoicecode = Utils.findRequiredViewAsType(source, R.id.tv_invoicecode, "field 'tvInvoicecode'", TextView.class);
    target.llInvoicecode = Utils.findRequiredViewAsType(source, R.id.ll_invoicecode, "field 'llInvoicecode'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvAddrPhone = Utils.findRequiredViewAsType(source, R.id.tv_addrPhone, "field 'tvAddrPhone'", TextView.class);
    target.llAddrPhone = Utils.findRequiredViewAsType(source, R.id.ll_addrPhone, "field 'llAddrPhone'", LinearLayout.class);
    target.lineHead = Utils.findRequiredViewAsType(source, R.id.line_head, "field 'lineHead'", FrameLayout.class);
    target.lineTextcode = Utils.findRequiredViewAsType(source, R.id.line_textcode, "field 'lineTextcode'", FrameLayout.class);
    target.lineAddr = Utils.findRequiredViewAsType(source, R.id.line_addr, "field 'lineAddr'", FrameLayout.class);
    target.lineAddrPhone = Utils.findRequiredViewAsType(source, R.id.line_addrPhone, "field 'lineAddrPhone'", FrameLayout.class);
    target.lineBank = Utils.findRequiredViewAsType(source, R.id.line_bank, "field 'lineBank'", FrameLayout.class);
    target.lineBankNo = Utils.findRequiredViewAsType(source, R.id.line_bankNo, "field 'lineBankNo'", FrameLayout.class);
    target.lineAmount = Utils.findRequiredViewAsType(source, R.id.line_amount, "field 'lineAmount'", FrameLayout.class);
    target.lineCreatedata = Utils.findRequiredViewAsType(source, R.id.line_createdata, "field 'lineCreatedata'", FrameLayout.class);
    target.lineInvoicecode = Utils.findRequiredViewAsType(source, R.id.line_invoicecode, "field 'lineInvoicecode'", FrameLayout.class);
    target.lineEmail = Utils.findRequiredViewAsType(source, R.id.line_email, "field 'lineEmail'", FrameLayout.class);
    target.linePhone = Utils.findRequiredViewAsType(source, R.id.line_phone, "field 'linePhone'", FrameLayout.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    InvoicesDetailActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds the views. Any read of these fields
    // after this point gives null.
    target.tvDate = null;
    target.tvStatus = null;
    target.tvDowload = null;
    target.title = null;
    target.tvHead = null;
    target.llHead = null;
    target.tvTextcode = null;
    target.llTextcode = null;
    target.tvAddr = null;
    target.llAddr = null;
    target.tvBank = null;
    target.llBank = null;
    target.tvBankNo = null;
    target.llBankNo = null;
    target.tvAmount = null;
    target.tvCreatedate = null;
    target.tvInvoicecode = null;
    target.llInvoicecode = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvAddrPhone = null;
    target.llAddrPhone = null;
    target.lineHead = null;
    target.lineTextcode = null;
    target.lineAddr = null;
    target.lineAddrPhone = null;
    target.lineBank = null;
    target.lineBankNo = null;
    target.lineAmount = null;
    target.lineCreatedata = null;
    target.lineInvoicecode = null;
    target.lineEmail = null;
    target.linePhone = null;
    target.xtb = null;

    // The anonymous listener captures the activity, so removing it breaks the reference from the
    // view back to the activity.
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
