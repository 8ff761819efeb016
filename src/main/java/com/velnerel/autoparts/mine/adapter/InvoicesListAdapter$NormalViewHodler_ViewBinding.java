/*
 * Connects an invoice row holder to its six views: the constructor finds the date, status, type
 * and amount texts, the arrow image and the clickable detail layout in the row and stores them in
 * the holder; unbind clears each of them and the target, and can run only once.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class InvoicesListAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private InvoicesListAdapter.NormalViewHodler target;

  @UiThread
  public InvoicesListAdapter$NormalViewHodler_ViewBinding(InvoicesListAdapter.NormalViewHodler target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The view must be a LinearLayout to match the holder's field; the adapter attaches its click
    // listener on every bind.
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesListAdapter.NormalViewHodler target = this.target;
    // Guards against a second unbind, which throws instead of nulling already cleared fields
    // without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStatus = null;
    target.ivRight = null;
    target.tvType = null;
    target.tvMoney = null;
    target.llDetail = null;
  }
}
