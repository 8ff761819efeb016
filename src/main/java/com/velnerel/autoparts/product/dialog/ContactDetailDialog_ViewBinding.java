/*
 * Looks up the contact dialog's image, text and row views in the inflated layout and stores them
 * in the dialog's fields. It wires the phone, QQ and WeChat rows and the close icon to the
 * dialog's single onViewClicked handler. The constructor must run before the fields are used.
 * unbind() reverses both steps once, after which the fields are null and the four views no longer
 * call back into the dialog.
 */
package com.velnerel.autoparts.product.dialog;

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

public class ContactDetailDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound; it is set to null by unbind() and doubles as the "already unbound" marker.
   */
  private ContactDetailDialog target;

  /**
   * Clickable views kept so unbind() can detach their listeners; the dialog's own fields are
   * cleared before that happens.
   */
  private View phoneView;
  private View qqView;
  private View wxView;
  private View closeView;

  @UiThread
  public ContactDetailDialog_ViewBinding(ContactDetailDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivPhoneright = Utils.findRequiredViewAsType(source, R.id.iv_phoneright, "field 'ivPhoneright'", ImageView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.ivQqright = Utils.findRequiredViewAsType(source, R.id.iv_qqright, "field 'ivQqright'", ImageView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    // This view is both a field and a click target, so it is looked up once, cast for the field,
    // and also kept in phoneView.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = Utils.castView(view, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    phoneView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the dialog has to tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
    target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onViewClicked'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailDialog target = this.target;
    // A second unbind() fails here instead of reaching the listener removal below with null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrand = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivPhoneright = null;
    target.tvQq = null;
    target.ivQqright = null;
    target.ivCopy = null;
    target.llPhone = null;
    target.llQq = null;
    target.tvWx = null;
    target.llWx = null;
    target.ivClose = null;

    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // dialog alive.
    phoneView.setOnClickListener(null);
    phoneView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
