/*
 * Looks up the views MineFragment needs from its inflated root by resource ID, writes them into
 * the fragment's fields, and sends clicks on sixteen views to the fragment's single
 * onViewClicked(View) handler. The constructor does every lookup and wires every listener in one
 * pass, and unbind later undoes both. Each clickable view is also kept in a private field here so
 * that unbind can remove its listener. This includes the three views (ll_integral, rl_phone,
 * rl_qq) that take clicks but have no field in the fragment. The binding keeps its reference to
 * the fragment until unbind clears it.
 */
package com.velnerel.autoparts.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XScrollView;
import com.velnerel.xhero.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets it to null, and a second unbind call detects
   * that null.
   */
  private MineFragment target;

  /**
   * Each view* field holds a clickable view only so that unbind can detach its listener. These
   * fields are not written back to the fragment.
   */
  private View viewIvMessage;

  private View viewIvSetting;

  private View viewTvMsgCount;

  private View viewTvDetail;

  private View viewIvRight;

  private View viewTvBuy;

  private View viewRlItem1;

  private View viewRlItem2;

  private View viewRlItem3;

  private View viewRlItem4;

  private View viewRlItem6;

  private View viewLlCode;

  private View viewIvSuggestion;

  private View viewLlIntegral;

  private View viewRlPhone;

  private View viewRlQq;

  /**
   * Must run on the main thread, since it reads views and sets listeners. If any ID below is
   * missing from the layout, findRequiredView throws, and the quoted description in the message
   * names the field or method that wanted it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the fragment's field,
    // remembered for unbind, then given a listener.
    View view;
    // Views the fragment only reads are looked up and cast in one call, so a view of the wrong
    // class fails here instead of at first use.
    target.rivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_photo, "field 'rivPhoto'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    // The debouncing listener drops rapid repeated clicks. The anonymous class captures the
    // fragment, which is why unbind must remove it. onViewClicked receives the clicked view, so
    // the fragment tells all sixteen sources apart by ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msgCount, "field 'tvMsgCount' and method 'onViewClicked'");
    target.tvMsgCount = Utils.castView(view, R.id.tv_msgCount, "field 'tvMsgCount'", TextView.class);
    viewTvMsgCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    viewTvDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sv, ivRightItem1 and the plain fields below get no listener; the fragment only reads or
    // changes them.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRightItem1 = Utils.findRequiredViewAsType(source, R.id.iv_right_item1, "field 'ivRightItem1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_item1, "field 'rlItem1' and method 'onViewClicked'");
    target.rlItem1 = Utils.castView(view, R.id.rl_item1, "field 'rlItem1'", RelativeLayout.class);
    viewRlItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item2, "field 'rlItem2' and method 'onViewClicked'");
    target.rlItem2 = Utils.castView(view, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class);
    viewRlItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item3, "field 'rlItem3' and method 'onViewClicked'");
    target.rlItem3 = Utils.castView(view, R.id.rl_item3, "field 'rlItem3'", RelativeLayout.class);
    viewRlItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item4, "field 'rlItem4' and method 'onViewClicked'");
    target.rlItem4 = Utils.castView(view, R.id.rl_item4, "field 'rlItem4'", RelativeLayout.class);
    viewRlItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item6, "field 'rlItem6' and method 'onViewClicked'");
    target.rlItem6 = Utils.castView(view, R.id.rl_item6, "field 'rlItem6'", RelativeLayout.class);
    viewRlItem6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.llMservice = Utils.findRequiredViewAsType(source, R.id.ll_mservice, "field 'llMservice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onViewClicked'");
    target.llCode = Utils.castView(view, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    viewLlCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suggestion, "field 'ivSuggestion' and method 'onViewClicked'");
    target.ivSuggestion = Utils.castView(view, R.id.iv_suggestion, "field 'ivSuggestion'", ImageView.class);
    viewIvSuggestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.xsv = Utils.findRequiredViewAsType(source, R.id.xsv, "field 'xsv'", XScrollView.class);
    // ll_integral, rl_phone and rl_qq are looked up only for their clicks. Nothing is cast or
    // stored in the fragment, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    viewLlIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    viewRlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qq, "method 'onViewClicked'");
    viewRlQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Work runs in a fixed order: the target reference is dropped first, then the fragment's view
   * fields, then every listener. As marked, an override must call through.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view tree be collected while the
    // fragment object lives on. Any later use of these fields then fails on null instead of acting
    // on detached views.
    target.rivPhoto = null;
    target.ivMessage = null;
    target.ivSetting = null;
    target.tvMsgCount = null;
    target.tvDetail = null;
    target.ivRight = null;
    target.sv = null;
    target.tvBuy = null;
    target.ivRightItem1 = null;
    target.rlItem1 = null;
    target.rlItem2 = null;
    target.rlItem3 = null;
    target.rlItem4 = null;
    target.rlItem6 = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.rlTop = null;
    target.tip = null;
    target.llMservice = null;
    target.llCode = null;
    target.ivSuggestion = null;
    target.ivCode = null;
    target.xsv = null;

    // Removing each listener breaks the link from the view back to the fragment captured by its
    // anonymous listener. Nulling the field afterwards leaves this binding holding no views
    // either.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewTvMsgCount.setOnClickListener(null);
    viewTvMsgCount = null;
    viewTvDetail.setOnClickListener(null);
    viewTvDetail = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewRlItem1.setOnClickListener(null);
    viewRlItem1 = null;
    viewRlItem2.setOnClickListener(null);
    viewRlItem2 = null;
    viewRlItem3.setOnClickListener(null);
    viewRlItem3 = null;
    viewRlItem4.setOnClickListener(null);
    viewRlItem4 = null;
    viewRlItem6.setOnClickListener(null);
    viewRlItem6 = null;
    viewLlCode.setOnClickListener(null);
    viewLlCode = null;
    viewIvSuggestion.setOnClickListener(null);
    viewIvSuggestion = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    viewRlPhone.setOnClickListener(null);
    viewRlPhone = null;
    viewRlQq.setOnClickListener(null);
    viewRlQq = null;
  }
}
