/*
 * Connects OrderGoodView's annotated fields and its onViewClicked method to the views of the
 * inflated layout, and undoes that link in unbind. The after-sales and shipping buttons, the row
 * and the picture forward their clicks to onViewClicked; they are kept in fields so unbind can
 * remove those listeners after nulling every bound field.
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

public class OrderGoodView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses that null as the sign that the bindings are already
   * cleared.
   */
  private OrderGoodView target;

  /**
   * Holds the picture view, because unbind has already nulled target.ivPic by the time it removes
   * the listener.
   */
  private View picView;

  private View rootView;

  private View sqshView;

  private View fhxxView;

  @UiThread
  public OrderGoodView_ViewBinding(final OrderGoodView target, View source) {
    this.target = target;

    View view;
    // One debouncing listener is shared by the picture, the row and both buttons, so onViewClicked
    // must tell them apart by the view it is given.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    };
    // findRequiredView throws if the layout lacks the id, with this text in the message, and
    // castView throws if the view is not an ImageView, so a layout mismatch fails while binding.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    picView = view;
    view.setOnClickListener(click);
    // findRequiredViewAsType does the lookup and the cast in one step, with the same failures.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rootView = view;
    view.setOnClickListener(click);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sqsh, "field 'tvSqsh' and method 'onViewClicked'");
    target.tvSqsh = Utils.castView(view, R.id.tv_sqsh, "field 'tvSqsh'", TextView.class);
    sqshView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_fhxx, "field 'tvFhxx' and method 'onViewClicked'");
    target.tvFhxx = Utils.castView(view, R.id.tv_fhxx, "field 'tvFhxx'", TextView.class);
    fhxxView = view;
    view.setOnClickListener(click);
    target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'llOp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodView target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, OrderGoodView no longer holds any of the views it was bound to.
    target.ivPic = null;
    target.tvPrice = null;
    target.tvOe = null;
    target.tvName = null;
    target.tvCount = null;
    target.llName = null;
    target.tvBrandName = null;
    target.tvPinzhi = null;
    target.llLabel = null;
    target.rlRoot = null;
    target.tvDes = null;
    target.tvTip = null;
    target.tvSqsh = null;
    target.tvFhxx = null;
    target.llOp = null;

    // Listeners are removed through the saved views because the target fields were nulled above.
    picView.setOnClickListener(null);
    picView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    sqshView.setOnClickListener(null);
    sqshView = null;
    fhxxView.setOnClickListener(null);
    fhxxView = null;
  }
}
