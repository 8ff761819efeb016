/*
 * Assigns the eight header-row views of a BillDetailAdapter HeadViewHolder from the row view and
 * clears them on unbind.
 */
package com.velnerel.autoparts.mine.credit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BillDetailAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private BillDetailAdapter.HeadViewHolder target;

  @UiThread
  public BillDetailAdapter$HeadViewHolder_ViewBinding(BillDetailAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a layout without one of these ids, or with a view of another class
    // under it, throws and names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyLeft = Utils.findRequiredViewAsType(source, R.id.tv_money_left, "field 'tvMoneyLeft'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The container is typed as LinearLayout; the adapter swaps its background depending on
    // whether the bill has entries.
    target.llDetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_detail_title, "field 'llDetailTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailAdapter.HeadViewHolder target = this.target;
    // Guards against a double unbind; target is nulled next, so this check fires on any second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the holder from pointing at views after release.
    target.tvTitle = null;
    target.tvState = null;
    target.tvMoney = null;
    target.tvMoneyLeft = null;
    target.tvDate = null;
    target.tvDateEnd = null;
    target.tvEmpty = null;
    target.llDetailTitle = null;
  }
}
