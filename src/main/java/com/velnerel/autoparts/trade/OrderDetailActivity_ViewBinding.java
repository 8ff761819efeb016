/*
 * Looks up the views of an order detail screen by resource id and stores them in the fields of
 * OrderDetailActivity. Clicks on three of those views are sent to the activity's single
 * onViewClicked method. The constructor fills the activity's fields from the given source view and
 * attaches the click listeners. unbind clears those same fields and removes the listeners. The
 * target reference and the three stored clickable views are the state shared by the two calls, so
 * unbind must follow the constructor and can succeed only once.
 */
package com.velnerel.autoparts.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null so that a second unbind call is
   * detected and rejected.
   */
  private OrderDetailActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners attached here,
   * because by then the matching activity fields have already been set to null.
   */
  private View ivDetailView;
  private View tvCancelView;
  private View tvOkView;

  /**
   * Every lookup is required: if the layout behind source lacks any of these ids, or a view has a
   * different class than its field expects, the ButterKnife Utils call throws and binding stops
   * partway. Because of the UiThread annotation, this constructor is meant to be called on the
   * main thread.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.vDot = Utils.findRequiredView(source, R.id.v_dot, "field 'vDot'");
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.vDLine = Utils.findRequiredView(source, R.id.v_d_line, "field 'vDLine'");
    target.vDot2 = Utils.findRequiredView(source, R.id.v_dot2, "field 'vDot2'");
    target.rlDot2 = Utils.findRequiredViewAsType(source, R.id.rl_dot2, "field 'rlDot2'", RelativeLayout.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    // One local is reused for each clickable view. The view is found as a plain View, cast for the
    // typed field, kept for unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'ivDetail' and method 'onViewClicked'");
    target.ivDetail = Utils.castView(view, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    ivDetailView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one and passes
    // the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three listeners call the same method with the view that was clicked, so the activity
        // must tell the detail, cancel and ok views apart by that view, for example by its id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tv_state_tip, "field 'tvStateTip'", TextView.class);
    target.tvState0 = Utils.findRequiredViewAsType(source, R.id.tv_state0, "field 'tvState0'", TextView.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    target.tvTitle0Txt = Utils.findRequiredViewAsType(source, R.id.tv_title0_txt, "field 'tvTitle0Txt'", TextView.class);
    target.llTitle0 = Utils.findRequiredViewAsType(source, R.id.ll_title0, "field 'llTitle0'", LinearLayout.class);
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle1Txt = Utils.findRequiredViewAsType(source, R.id.tv_title1_txt, "field 'tvTitle1Txt'", TextView.class);
    target.llTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title1, "field 'llTitle1'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle2Txt = Utils.findRequiredViewAsType(source, R.id.tv_title2_txt, "field 'tvTitle2Txt'", TextView.class);
    target.llTitle2 = Utils.findRequiredViewAsType(source, R.id.ll_title2, "field 'llTitle2'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // This is the same find, cast, store and listen sequence as the detail icon, here for the
    // cancel text.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the same sequence again for the ok text, the last of the three views whose clicks
    // reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining lookups are plain field bindings with no click handling: the bottom bar,
    // address and info texts, payment block, loading view and content root.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvAddrName = Utils.findRequiredViewAsType(source, R.id.tv_addr_name, "field 'tvAddrName'", TextView.class);
    target.tvAddrPhone = Utils.findRequiredViewAsType(source, R.id.tv_addr_phone, "field 'tvAddrPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvInfo0 = Utils.findRequiredViewAsType(source, R.id.tv_info0, "field 'tvInfo0'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tvInfo3'", TextView.class);
    target.tvInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_info4, "field 'tvInfo4'", TextView.class);
    target.tvInfo5 = Utils.findRequiredViewAsType(source, R.id.tv_info5, "field 'tvInfo5'", TextView.class);
    target.tvInfo6 = Utils.findRequiredViewAsType(source, R.id.tv_info6, "field 'tvInfo6'", TextView.class);
    target.tvInfo7 = Utils.findRequiredViewAsType(source, R.id.tv_info7, "field 'tvInfo7'", TextView.class);
    target.tvInfo8 = Utils.findRequiredViewAsType(source, R.id.tv_info8, "field 'tvInfo8'", TextView.class);
    target.llPayinfo = Utils.findRequiredViewAsType(source, R.id.ll_payinfo, "field 'llPayinfo'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any override of this method to call this version too, so that the fields
   * and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared before the views are released, while
    // the local is still used to reach the activity.
    OrderDetailActivity target = this.target;
    // A null target means unbind has already run once, so a repeated call throws
    // IllegalStateException instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the activity's hold on the views. Any later activity
    // code that reads these fields will see null.
    target.xtb = null;
    target.vDot = null;
    target.llDot = null;
    target.tvState = null;
    target.llContainer = null;
    target.vDLine = null;
    target.vDot2 = null;
    target.rlDot2 = null;
    target.llDetail = null;
    target.ivDetail = null;
    target.tvStateTip = null;
    target.tvState0 = null;
    target.tvTitle0 = null;
    target.tvTitle0Txt = null;
    target.llTitle0 = null;
    target.line0 = null;
    target.tvTitle1 = null;
    target.tvTitle1Txt = null;
    target.llTitle1 = null;
    target.line1 = null;
    target.tvTitle2 = null;
    target.tvTitle2Txt = null;
    target.llTitle2 = null;
    target.llTitle = null;
    target.llGoods = null;
    target.tvTip = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.llBottom = null;
    target.tvAddrName = null;
    target.tvAddrPhone = null;
    target.tvAddr = null;
    target.tvInfo0 = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvInfo4 = null;
    target.tvInfo5 = null;
    target.tvInfo6 = null;
    target.tvInfo7 = null;
    target.tvInfo8 = null;
    target.llPayinfo = null;
    target.loading = null;
    target.rlContent = null;

    // The listeners are removed through the stored views because the activity's fields are already
    // null. Nulling the stored views afterwards releases them as well.
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
