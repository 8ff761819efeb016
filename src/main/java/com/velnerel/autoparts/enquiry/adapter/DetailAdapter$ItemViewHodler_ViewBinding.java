/*
 * Does the same for quotation rows: it finds the seven item views by id, assigns them to the
 * holder, and on unbind clears them while refusing a second unbind. ButterKnife.bind reaches it
 * through the holder's class name with _ViewBinding appended.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class DetailAdapter$ItemViewHodler_ViewBinding implements Unbinder {
  private DetailAdapter.ItemViewHodler target;

  @UiThread
  public DetailAdapter$ItemViewHodler_ViewBinding(DetailAdapter.ItemViewHodler target, View source) {
    this.target = target;

    // Each required lookup throws if the item layout lacks the id or holds a view of another
    // class.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAdapter.ItemViewHodler target = this.target;
    // A null target means unbind already ran, so this call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvTip = null;
    target.llContainer = null;
    target.tvDate = null;
    target.tvAddr = null;
    target.tvInvoice = null;
    target.llRoot = null;
  }
}
