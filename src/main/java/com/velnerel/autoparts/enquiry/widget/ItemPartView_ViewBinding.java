/*
 * Binds ItemPartView's fifteen view fields by id and wires seven of them to onViewClicked. Each
 * clickable view is looked up once, cast into its field, kept in its own viewX field and given a
 * DebouncingOnClickListener that passes the clicked view on, so onViewClicked can switch on its
 * id. The extra view fields let unbind detach those listeners after the target's fields are
 * cleared. Every lookup is required, so a missing id fails during binding with the field name in
 * the message.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ItemPartView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  private ItemPartView target;

  /**
   * Kept apart from target.ivDel so that unbind can still reach the view after the target's fields
   * are nulled.
   */
  private View viewIvDel;

  private View viewBtnEpc;

  private View viewBtnStock;

  private View viewFlPic;

  private View viewTvMemo;

  private View viewIvJian;

  private View viewIvPlus;

  @UiThread
  public ItemPartView_ViewBinding(final ItemPartView target, View source) {
    this.target = target;

    // Reused for each clickable lookup; it holds the raw View before the cast into the typed
    // field.
    View view;
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    // The message names both the field and the method, so an error for a missing id points at both
    // uses.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    viewIvDel = view;
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // handled, so a quick double tap on delete reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded so that the target's switch can tell the buttons apart by
        // id.
        target.onViewClicked(v);
      }
    });
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_epc, "field 'btnEpc' and method 'onViewClicked'");
    target.btnEpc = Utils.castView(view, R.id.btn_epc, "field 'btnEpc'", TextView.class);
    viewBtnEpc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_stock, "field 'btnStock' and method 'onViewClicked'");
    target.btnStock = Utils.castView(view, R.id.btn_stock, "field 'btnStock'", TextView.class);
    viewBtnStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which finds and casts in one step.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_pic, "field 'flPic' and method 'onViewClicked'");
    target.flPic = Utils.castView(view, R.id.fl_pic, "field 'flPic'", FrameLayout.class);
    viewFlPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_memo, "field 'tvMemo' and method 'onViewClicked'");
    target.tvMemo = Utils.castView(view, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    viewTvMemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The minus button is wired the same way; the floor of 1 on quantity is kept in onViewClicked,
    // not here.
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    viewIvJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llRoot and llEpc are bound without listeners; llEpc is only shown or hidden by refreshEpc.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llEpc = Utils.findRequiredViewAsType(source, R.id.ll_epc, "field 'llEpc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPartView target = this.target;
    // A second unbind throws instead of clearing a view that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.ivDel = null;
    target.tvOe = null;
    target.tvPrice = null;
    target.btnEpc = null;
    target.btnStock = null;
    target.ivPic = null;
    target.tvPicCount = null;
    target.flPic = null;
    target.tvMemo = null;
    target.ivJian = null;
    target.tvCount = null;
    target.ivPlus = null;
    target.llRoot = null;
    target.llEpc = null;

    // Listeners are removed through the saved view references because the target's fields are
    // already null, and removing them drops each anonymous listener's hold on the target.
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewBtnEpc.setOnClickListener(null);
    viewBtnEpc = null;
    viewBtnStock.setOnClickListener(null);
    viewBtnStock = null;
    viewFlPic.setOnClickListener(null);
    viewFlPic = null;
    viewTvMemo.setOnClickListener(null);
    viewTvMemo = null;
    viewIvJian.setOnClickListener(null);
    viewIvJian = null;
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
  }
}
