/*
 * Binds a GoodView's widget fields to children of a source view by resource id, and sends clicks
 * on four of those children to the target's single onViewClicked method. The constructor looks up
 * each id, casts it to the field's widget type, and keeps the raw View of each clickable child in
 * a private field. unbind undoes all of this and may run only once: it nulls the target's fields,
 * detaches the four listeners and drops every reference. The same fields are bound by
 * OrderGoodView through ButterKnife.bind.
 */
package com.velnerel.autoparts.trade.widget;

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

public class GoodView_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Setting it to null marks the bindings as cleared, and that null is what
   * makes a second unbind throw.
   */
  private GoodView target;

  /**
   * The clickable views are kept here as well because unbind nulls the target's fields before it
   * removes the listeners, so it needs its own references to reach those views.
   */
  private View viewIvPic;

  private View viewIvJian;

  private View viewIvPlus;

  private View viewRlRoot;

  /**
   * Utils.findRequiredView throws when an id is missing, and the description string goes into the
   * message. A layout that lacks any of these ids therefore fails here, not later with a null
   * field. The local `view` is reused as scratch for each clickable child.
   */
  @UiThread
  public GoodView_ViewBinding(final GoodView target, View source) {
    this.target = target;

    View view;
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The find and the cast are separate steps, instead of findRequiredViewAsType, because this
    // child also needs its uncast View stored and a listener attached.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    viewIvPic = view;
    // ButterKnife's debouncing listener drops a further click that arrives before it re-enables
    // itself on the main thread, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so the target must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    viewIvJian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDcount = Utils.findRequiredViewAsType(source, R.id.tv_dcount, "field 'tvDcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    viewIvPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    viewRlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.llDcount = Utils.findRequiredViewAsType(source, R.id.ll_dcount, "field 'llDcount'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // ivDel is bound as a field only and gets no click listener here.
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodView target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivPic = null;
    target.tvPrice = null;
    target.tvOe = null;
    target.tvName = null;
    target.tvCount = null;
    target.llName = null;
    target.tvBrandName = null;
    target.tvPinzhi = null;
    target.llLabel = null;
    target.tvDes = null;
    target.ivJian = null;
    target.tvDcount = null;
    target.ivPlus = null;
    target.rlRoot = null;
    target.tvStock = null;
    target.llDcount = null;
    target.tvState = null;
    target.ivDel = null;

    // Removing the listeners ends the views' references to the anonymous listeners, which capture
    // the target.
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewIvJian.setOnClickListener(null);
    viewIvJian = null;
    viewIvPlus.setOnClickListener(null);
    viewIvPlus = null;
    viewRlRoot.setOnClickListener(null);
    viewRlRoot = null;
  }
}
