/*
 * Finds each bound view of the order part row by id and stores it in the row's fields. It routes
 * clicks on the minus and plus views to onViewClicked through debouncing listeners. unbind nulls
 * the fields, removes both click listeners and may run only once.
 */
package com.velnerel.autoparts.widget;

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

public class OrderItemSubView_ViewBinding implements Unbinder {
  private OrderItemSubView target;

  /**
   * Kept, together with viewMinus, so unbind can detach the click listeners after the row's fields
   * are nulled.
   */
  private View viewPlus;

  private View viewMinus;

  @UiThread
  public OrderItemSubView_ViewBinding(final OrderItemSubView target, View source) {
    this.target = target;

    View view;
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "", TextView.class);
    // The view is fetched once and then cast, because the same instance both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'tvMinus' and method 'onViewClicked'");
    target.tvMinus = Utils.castView(view, R.id.tv_minus, "field 'tvMinus'", TextView.class);
    viewMinus = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_plus, "field 'tvPlus' and method 'onViewClicked'");
    target.tvPlus = Utils.castView(view, R.id.tv_plus, "field 'tvPlus'", TextView.class);
    viewPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "", LinearLayout.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_shareCount, "field 'tvShareCount'", TextView.class);
    // vBlank and vLine are plain Views, so no type cast is needed.
    target.vBlank = Utils.findRequiredView(source, R.id.v_blank, "field 'vBlank'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderItemSubView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvName = null;
    target.tvNo = null;
    target.tvMinus = null;
    target.tvCount = null;
    target.tvPlus = null;
    target.llOp = null;
    target.tvShareCount = null;
    target.vBlank = null;
    target.tvTip = null;
    target.vLine = null;

    // The listeners are removed through the saved references, which stay valid after the row's
    // fields are nulled. A second unbind throws before it reaches these lines.
    viewMinus.setOnClickListener(null);
    viewMinus = null;
    viewPlus.setOnClickListener(null);
    viewPlus = null;
  }
}
