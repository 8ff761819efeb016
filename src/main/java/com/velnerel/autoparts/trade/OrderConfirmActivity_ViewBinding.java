/*
 * Connects the views of OrderConfirmActivity's layout to its fields and routes clicks on seven of
 * them to onViewClicked. The constructor finds each view by id under the given root and assigns it
 * to the matching field of the target, and unbind reverses this. Clickable views are also kept in
 * private fields here so unbind can remove their listeners after clearing the target's fields.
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

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * Clickable views are held here apart from the target's fields so their listeners can still be
   * removed in unbind after those fields are nulled.
   */
  private View llAddrEmptyView;

  private View rlAddrView;

  private View tvOkView;

  private View ivBackView;

  private View tvBackView;

  private View tvPaytype0View;

  private View tvPaytype1View;

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_addr_empty, "field 'llAddrEmpty' and method 'onViewClicked'");
    target.llAddrEmpty = Utils.castView(view, R.id.ll_addr_empty, "field 'llAddrEmpty'", LinearLayout.class);
    llAddrEmptyView = view;
    // Each click handler only forwards to onViewClicked, which picks the action by view id; the
    // debouncing listener filters out rapid repeated clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step and not kept in this class.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onViewClicked'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    rlAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContainerTitle = Utils.findRequiredViewAsType(source, R.id.ll_container_title, "field 'llContainerTitle'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tbRlTool = Utils.findRequiredViewAsType(source, R.id.tb_rl_tool, "field 'tbRlTool'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paytype0, "field 'tvPaytype0' and method 'onViewClicked'");
    target.tvPaytype0 = Utils.castView(view, R.id.tv_paytype0, "field 'tvPaytype0'", TextView.class);
    tvPaytype0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paytype1, "field 'tvPaytype1' and method 'onViewClicked'");
    target.tvPaytype1 = Utils.castView(view, R.id.tv_paytype1, "field 'tvPaytype1'", TextView.class);
    tvPaytype1View = view;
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
    // Clearing target before anything else makes a second unbind call throw IllegalStateException
    // instead of running twice.
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddrEmpty = null;
    target.ivRight = null;
    target.tvName = null;
    target.tvDefault = null;
    target.llName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.rlAddr = null;
    target.llContainerTitle = null;
    target.llContainer = null;
    target.tvOk = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tbRlTool = null;
    target.tvTip = null;
    target.tvPaytype0 = null;
    target.tvPaytype1 = null;

    // Detaches each stored listener, since every one is an anonymous class holding the activity,
    // then drops the view reference.
    llAddrEmptyView.setOnClickListener(null);
    llAddrEmptyView = null;
    rlAddrView.setOnClickListener(null);
    rlAddrView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvPaytype0View.setOnClickListener(null);
    tvPaytype0View = null;
    tvPaytype1View.setOnClickListener(null);
    tvPaytype1View = null;
  }
}
