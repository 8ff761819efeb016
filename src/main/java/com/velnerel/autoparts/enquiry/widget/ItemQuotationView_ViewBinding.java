/*
 * Binds ItemQuotationView's four display fields and puts a click listener on ll_root, which has no
 * field of its own and is held only in viewLlRoot. The listener calls the no-argument
 * onViewClicked, so the clicked view is not passed on. unbind clears the fields, then removes that
 * listener.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ItemQuotationView_ViewBinding implements Unbinder {
  private ItemQuotationView target;

  private View viewLlRoot;

  @UiThread
  public ItemQuotationView_ViewBinding(final ItemQuotationView target, View source) {
    this.target = target;

    View view;
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The message names only the method because no field is bound to ll_root.
    view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
    viewLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemQuotationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinzhi = null;
    target.tvPrice = null;
    target.tvDes = null;
    target.ivSelect = null;

    // viewLlRoot is the only remaining reference to the row, so the listener is detached through
    // it.
    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
  }
}
