/*
 * Wires the eleven view fields of a ReplaceMentAdapter.ViewHolder to views found by id inside an
 * inflated row, and clears them again on unbind.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ReplaceMentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private ReplaceMentAdapter.ViewHolder target;

  @UiThread
  public ReplaceMentAdapter$ViewHolder_ViewBinding(ReplaceMentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. ButterKnife
    // throws if the view is missing or has another type, and names the field in the message, so a
    // layout lacking any of these ids fails as soon as the holder is built.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.idinfo = Utils.findRequiredViewAsType(source, R.id.idinfo, "field 'idinfo'", LinearLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llProps = Utils.findRequiredViewAsType(source, R.id.ll_props, "field 'llProps'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceMentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.tvName = null;
    target.tvCode = null;
    target.tvCopy = null;
    target.idinfo = null;
    target.ivAdd = null;
    target.flAdd = null;
    target.tvPrice = null;
    target.tvCost = null;
    target.llPrice = null;
    target.tvDate = null;
    target.llProps = null;
  }
}
