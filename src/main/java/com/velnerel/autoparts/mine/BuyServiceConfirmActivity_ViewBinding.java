/*
 * Connects a payment-confirmation screen's layout to BuyServiceConfirmActivity: it stores required
 * views in the activity's fields and sends clicks on nine views to the activity's one
 * onViewClicked method. The constructor looks up every view by resource id in the given source
 * view. A lookup fails with an exception if the view is missing or has the wrong type. Only the
 * clickable views are also kept in private fields, so that unbind can detach their listeners
 * later. unbind works once on a bound instance and throws if it is called again.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.RoundImageView;

public class BuyServiceConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been cleared.
   */
  private BuyServiceConfirmActivity target;

  /**
   * These nine references exist only so unbind can remove the click listeners. Several of these
   * views are also stored on the activity, but the activity's fields are cleared separately.
   */
  private View viewIntegralSelect;

  private View viewInput;

  private View viewPay;

  private View viewIvBack;

  private View viewInfo;

  private View viewZfb;

  private View viewUse;

  private View viewTvBack;

  private View viewWx;

  @UiThread
  public BuyServiceConfirmActivity_ViewBinding(final BuyServiceConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if rl_title is absent from source or is not a RelativeLayout. The quoted description
    // goes into the error message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llRecommed = Utils.findRequiredViewAsType(source, R.id.ll_recommed, "field 'llRecommed'", LinearLayout.class);
    // This view is both a field and a click target, so it is looked up once with findRequiredView
    // and then cast. A failure at either step reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_integralSelect, "field 'ivIntegralSelect' and method 'onViewClicked'");
    target.ivIntegralSelect = Utils.castView(view, R.id.iv_integralSelect, "field 'ivIntegralSelect'", ImageView.class);
    viewIntegralSelect = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending. This keeps fast double taps from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call this same handler, so onViewClicked must tell the sources apart
        // by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_input, "field 'ivInput' and method 'onViewClicked'");
    target.ivInput = Utils.castView(view, R.id.iv_input, "field 'ivInput'", ImageView.class);
    viewInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Non-clickable views are looked up and cast in one call, with no listener and no private
    // reference.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.rivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_photo, "field 'rivPhoto'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvServiceDes = Utils.findRequiredViewAsType(source, R.id.tv_service_des, "field 'tvServiceDes'", TextView.class);
    target.tvIntegralTip = Utils.findRequiredViewAsType(source, R.id.tv_integral_tip, "field 'tvIntegralTip'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    // The back icon is bound only for its click, so the activity has no field for it. The view is
    // still required, and a missing iv_back throws here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "method 'onViewClicked'");
    viewInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onViewClicked'");
    viewUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The zfb and wx rows receive the clicks, while their inner ImageViews, bound earlier, only
    // display state.
    view = Utils.findRequiredView(source, R.id.ll_zfb, "method 'onViewClicked'");
    viewZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before any clearing. A second call then sees null and throws
    // instead of clearing twice.
    BuyServiceConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views once the layout is no
    // longer in use.
    target.rlTitle = null;
    target.llRecommed = null;
    target.ivIntegralSelect = null;
    target.ivInput = null;
    target.et = null;
    target.llInput = null;
    target.ivZfb = null;
    target.ivWx = null;
    target.rivPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvServiceName = null;
    target.tvServicePrice = null;
    target.tvServiceDes = null;
    target.tvIntegralTip = null;
    target.llIntegral = null;
    target.tvPay = null;
    target.tvPayMoney = null;

    // Each listener is removed before the reference is dropped. Otherwise the view would keep an
    // anonymous listener that still points at the old activity.
    viewIntegralSelect.setOnClickListener(null);
    viewIntegralSelect = null;
    viewInput.setOnClickListener(null);
    viewInput = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewInfo.setOnClickListener(null);
    viewInfo = null;
    viewUse.setOnClickListener(null);
    viewUse = null;
    viewZfb.setOnClickListener(null);
    viewZfb = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
  }
}
