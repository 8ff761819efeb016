/*
 * Looks up every row and text view of the invoice confirmation layout, assigns them to the
 * dialog's fields, and attaches debounced click handlers to the OK and cancel views. unbind
 * reverses this: it clears every bound field and detaches both handlers, leaving the dialog's view
 * fields null afterwards. Binding happens once per dialog, and unbinding more than once throws.
 */
package com.velnerel.autoparts.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ConfirmDialog target;

  /**
   * Keeps the OK view so unbind can remove its click listener after the dialog's field is cleared.
   */
  private View view2131231286;

  /**
   * Same role for the cancel view.
   */
  private View view2131231222;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // OK and cancel are fetched once as plain views and then cast for the typed field, so the same
    // instance gets both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131231286 = view;
    // Clicks go to the dialog's onViewClicked with the clicked view, which it tells apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these lookups throws if its id is absent or its view is not of the stated class, so
    // the layout must match every field.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvTextCode = Utils.findRequiredViewAsType(source, R.id.tv_textCode, "field 'tvTextCode'", TextView.class);
    target.llTextCode = Utils.findRequiredViewAsType(source, R.id.ll_textCode, "field 'llTextCode'", LinearLayout.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
    target.tvAddrPhone = Utils.findRequiredViewAsType(source, R.id.tv_addrPhone, "field 'tvAddrPhone'", TextView.class);
    target.llAddrPhone = Utils.findRequiredViewAsType(source, R.id.ll_addrPhone, "field 'llAddrPhone'", LinearLayout.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bankNo, "field 'tvBankNo'", TextView.class);
    target.llBankNo = Utils.findRequiredViewAsType(source, R.id.ll_bankNo, "field 'llBankNo'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken before the field is nulled so the dialog's view fields can still be
    // cleared below.
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.tvAmount = null;
    target.llAmount = null;
    target.tvHead = null;
    target.llHead = null;
    target.tvTextCode = null;
    target.llTextCode = null;
    target.tvAddr = null;
    target.llAddr = null;
    target.tvAddrPhone = null;
    target.llAddrPhone = null;
    target.tvBank = null;
    target.llBank = null;
    target.tvBankNo = null;
    target.llBankNo = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvPhone = null;
    target.llPhone = null;

    // Listeners are detached through the kept view references because the dialog's own fields were
    // already nulled above.
    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
  }
}
