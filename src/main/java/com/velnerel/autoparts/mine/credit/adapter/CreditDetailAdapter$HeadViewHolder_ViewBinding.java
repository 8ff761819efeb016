/*
 * Fills each annotated view field of a HeadViewHolder from the inflated header view and can clear
 * them again. The constructor looks up every id in the source view, and unbind drops the
 * references once.
 */
package com.velnerel.autoparts.mine.credit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.PieChartView;

public class CreditDetailAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on this to detect a second call.
   */
  private CreditDetailAdapter.HeadViewHolder target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes
   * findRequiredViewAsType throw. The quoted field name is only used in that error message.
   */
  @UiThread
  public CreditDetailAdapter$HeadViewHolder_ViewBinding(CreditDetailAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // pcv must be a PieChartView, since the adapter calls setSweepAngle on it.
    target.pcv = Utils.findRequiredViewAsType(source, R.id.pcv, "field 'pcv'", PieChartView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // flPcv and tip are bound here even though the adapter's binding code never reads them.
    target.flPcv = Utils.findRequiredViewAsType(source, R.id.fl_pcv, "field 'flPcv'", FrameLayout.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tvMoneyLeft = Utils.findRequiredViewAsType(source, R.id.tv_money_left, "field 'tvMoneyLeft'", TextView.class);
    target.tvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.tv_money_total, "field 'tvMoneyTotal'", TextView.class);
    target.tvMoneyUsed = Utils.findRequiredViewAsType(source, R.id.tv_money_used, "field 'tvMoneyUsed'", TextView.class);
    target.tvDaihuanTitle = Utils.findRequiredViewAsType(source, R.id.tv_daihuan_title, "field 'tvDaihuanTitle'", TextView.class);
    target.tvDaihuanYunqi = Utils.findRequiredViewAsType(source, R.id.tv_daihuan_yunqi, "field 'tvDaihuanYunqi'", TextView.class);
    target.tvDaihuanDetail = Utils.findRequiredViewAsType(source, R.id.tv_daihuan_detail, "field 'tvDaihuanDetail'", TextView.class);
    target.tvDaihuanDate = Utils.findRequiredViewAsType(source, R.id.tv_daihuan_date, "field 'tvDaihuanDate'", TextView.class);
    target.tvDaihuanMoney = Utils.findRequiredViewAsType(source, R.id.tv_daihuan_money, "field 'tvDaihuanMoney'", TextView.class);
    target.tvDaihuanOk = Utils.findRequiredViewAsType(source, R.id.tv_daihuan_ok, "field 'tvDaihuanOk'", TextView.class);
    // llDaihuan is bound alongside the first bill's views, but visibility is toggled on llWait,
    // not on this layout.
    target.llDaihuan = Utils.findRequiredViewAsType(source, R.id.ll_daihuan, "field 'llDaihuan'", LinearLayout.class);
    target.tvDaihuan2Title = Utils.findRequiredViewAsType(source, R.id.tv_daihuan2_title, "field 'tvDaihuan2Title'", TextView.class);
    target.tvDaihuan2Yunqi = Utils.findRequiredViewAsType(source, R.id.tv_daihuan2_yunqi, "field 'tvDaihuan2Yunqi'", TextView.class);
    target.tvDaihuan2Detail = Utils.findRequiredViewAsType(source, R.id.tv_daihuan2_detail, "field 'tvDaihuan2Detail'", TextView.class);
    target.tvDaihuan2Date = Utils.findRequiredViewAsType(source, R.id.tv_daihuan2_date, "field 'tvDaihuan2Date'", TextView.class);
    target.tvDaihuan2Money = Utils.findRequiredViewAsType(source, R.id.tv_daihuan2_money, "field 'tvDaihuan2Money'", TextView.class);
    target.tvDaihuan2Ok = Utils.findRequiredViewAsType(source, R.id.tv_daihuan2_ok, "field 'tvDaihuan2Ok'", TextView.class);
    target.llDaihuan2 = Utils.findRequiredViewAsType(source, R.id.ll_daihuan2, "field 'llDaihuan2'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llDetailTitle = Utils.findRequiredViewAsType(source, R.id.ll_detail_title, "field 'llDetailTitle'", LinearLayout.class);
    target.llWait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'llWait'", LinearLayout.class);
  }

  /**
   * Callable once only. The target reference is cleared before the fields, so a repeated call
   * fails at the null check instead of clearing an already released holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreditDetailAdapter.HeadViewHolder target = this.target;
    // A second unbind raises IllegalStateException rather than returning silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's hold on the header's views; touching any of them
    // after this gives a NullPointerException.
    target.pcv = null;
    target.tvState = null;
    target.flPcv = null;
    target.tvSee = null;
    target.tip = null;
    target.tvMoneyLeft = null;
    target.tvMoneyTotal = null;
    target.tvMoneyUsed = null;
    target.tvDaihuanTitle = null;
    target.tvDaihuanYunqi = null;
    target.tvDaihuanDetail = null;
    target.tvDaihuanDate = null;
    target.tvDaihuanMoney = null;
    target.tvDaihuanOk = null;
    target.llDaihuan = null;
    target.tvDaihuan2Title = null;
    target.tvDaihuan2Yunqi = null;
    target.tvDaihuan2Detail = null;
    target.tvDaihuan2Date = null;
    target.tvDaihuan2Money = null;
    target.tvDaihuan2Ok = null;
    target.llDaihuan2 = null;
    target.tvTotal = null;
    target.tvEmpty = null;
    target.llDetailTitle = null;
    target.llWait = null;
  }
}
