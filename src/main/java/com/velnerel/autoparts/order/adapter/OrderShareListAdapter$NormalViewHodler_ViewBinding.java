/*
 * Fills the eight view fields of OrderShareListAdapter.NormalViewHodler from one share history row
 * and sets them all back to null on unbind. The fields cover the title, tag layout, date, the
 * tvDel and tvSee actions, the tip text and the icon strip. The holder must be bound through this
 * class before bindHolder touches its fields, and a binding can be released just once.
 */
package com.velnerel.autoparts.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.mine.widget.MutilIconView;
import com.velnerel.xhero.widget.AutoNewLineLayout;

public class OrderShareListAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private OrderShareListAdapter.NormalViewHodler target;

  @UiThread
  public OrderShareListAdapter$NormalViewHodler_ViewBinding(
      OrderShareListAdapter.NormalViewHodler target, View source) {
    this.target = target;

    // Every lookup is required and typed, so a row layout missing one of these ids, or with
    // another view class under it, fails while the holder is built rather than later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.anll = Utils.findRequiredViewAsType(source, R.id.anll, "field 'anll'", AutoNewLineLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.miv = Utils.findRequiredViewAsType(source, R.id.miv, "field 'miv'", MutilIconView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShareListAdapter.NormalViewHodler target = this.target;
    // target is nulled before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNo = null;
    target.anll = null;
    target.tvDate = null;
    target.tvDel = null;
    target.tvSee = null;
    target.tvTip = null;
    target.miv = null;
  }
}
