/*
 * Assigns a BillDetailAdapter NormalViewHolder's amount, caption, date and clickable root views
 * from the row view, and clears them on unbind.
 */
package com.velnerel.autoparts.mine.credit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BillDetailAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private BillDetailAdapter.NormalViewHolder target;

  @UiThread
  public BillDetailAdapter$NormalViewHolder_ViewBinding(BillDetailAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view class throws at construction and names the field.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // rlRoot is the row's root, which receives the click listener and the background in the
    // adapter.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailAdapter.NormalViewHolder target = this.target;
    // Unbind can run only once; this throw marks a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTip = null;
    target.tvDate = null;
    target.rlRoot = null;
  }
}
