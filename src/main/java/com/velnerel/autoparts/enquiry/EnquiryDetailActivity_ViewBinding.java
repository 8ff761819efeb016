/*
 * Binds the enquiry detail screen's views from a root view into the activity's fields and sends
 * taps on the add and buy text views to the activity's onViewClicked. The constructor runs once
 * the layout is in place. unbind reverses it by nulling each field and detaching both click
 * listeners, and it may be called only once.
 */
package com.velnerel.autoparts.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class EnquiryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; once it is null, the bindings count as cleared, and the check in
   * unbind tests for that.
   */
  private EnquiryDetailActivity target;

  /**
   * Kept so that unbind can detach the listener without going through target.tvAdd, which it has
   * already nulled by then.
   */
  private View tvAddView;

  private View tvBuyView;

  @UiThread
  public EnquiryDetailActivity_ViewBinding(final EnquiryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    // The description names both the field and the click method, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // Both buttons share one handler, onViewClicked, which tells them apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'llOp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryDetailActivity target = this.target;
    // A second unbind call throws here instead of nulling the fields of a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.rv = null;
    target.loading = null;
    target.vLine = null;
    target.tvTotalMoney = null;
    target.tvTotalCount = null;
    target.tvAdd = null;
    target.tvBuy = null;
    target.llOp = null;

    // The listeners reach the activity through the final target, so clearing them drops that last
    // reference.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
