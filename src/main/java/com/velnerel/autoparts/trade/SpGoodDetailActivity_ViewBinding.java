/*
 * Connects SpGoodDetailActivity's fields to views found by id in a source view and routes clicks
 * on the minus, plus, contact, add and buy views to its onViewClicked. The constructor looks up
 * each required view and fails when an id is missing or has a different type. The five clickable
 * views are kept in fields so unbind can later detach their listeners. unbind clears every field
 * it set, may run only once, and throws IllegalStateException on a second call.
 */
package com.velnerel.autoparts.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class SpGoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a repeated call.
   */
  private SpGoodDetailActivity target;

  /**
   * These five references exist only so unbind can remove the click listeners it attached.
   */
  private View jianView;
  private View plusView;
  private View contactView;
  private View addView;
  private View buyView;

  @UiThread
  public SpGoodDetailActivity_ViewBinding(final SpGoodDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, because each one needs a plain lookup first, then a cast
    // into its field and a listener.
    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", PreviewViewPager.class);
    target.tvDot = Utils.findRequiredViewAsType(source, R.id.tv_dot, "field 'tvDot'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tv_sellCount, "field 'tvSellCount'", TextView.class);
    target.tvStockcount = Utils.findRequiredViewAsType(source, R.id.tv_stockcount, "field 'tvStockcount'", TextView.class);
    // The lookup and the cast are separate steps here so the same view can be stored both in the
    // activity field and in jianView.
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    jianView = view;
    // The debouncing listener drops rapid repeated clicks; all five listeners call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDcount = Utils.findRequiredViewAsType(source, R.id.tv_dcount, "field 'tvDcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_seller, "field 'tvSeller'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The non-clickable views are resolved with a single typed lookup, since they need no
    // listener.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llProperty = Utils.findRequiredViewAsType(source, R.id.ll_property, "field 'llProperty'", LinearLayout.class);
    target.tvLabel0 = Utils.findRequiredViewAsType(source, R.id.tv_label0, "field 'tvLabel0'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvLimtCount = Utils.findRequiredViewAsType(source, R.id.tv_limtCount, "field 'tvLimtCount'", TextView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before anything else makes a second unbind call fail at the null check.
    SpGoodDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds its views after unbinding.
    target.xtb = null;
    target.vpImages = null;
    target.tvDot = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvSellCount = null;
    target.tvStockcount = null;
    target.ivJian = null;
    target.tvDcount = null;
    target.ivPlus = null;
    target.tvAddr = null;
    target.tvSeller = null;
    target.tvContact = null;
    target.tvAdd = null;
    target.tvBuy = null;
    target.loading = null;
    target.llContainer = null;
    target.llProperty = null;
    target.tvLabel0 = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.llLabel = null;
    target.tvLimtCount = null;
    target.tvPriceName = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    jianView.setOnClickListener(null);
    jianView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    addView.setOnClickListener(null);
    addView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
