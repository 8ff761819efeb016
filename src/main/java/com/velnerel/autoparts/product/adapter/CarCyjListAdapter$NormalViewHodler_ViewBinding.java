/*
 * Connects the ten NormalViewHodler fields to the views of a part row. The constructor looks up
 * each view by id with findRequiredViewAsType, which fails if a view is missing or has another
 * type. unbind drops the holder reference and nulls every field so the views are no longer held
 * through it.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarCyjListAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private CarCyjListAdapter.NormalViewHodler target;

  @UiThread
  public CarCyjListAdapter$NormalViewHodler_ViewBinding(CarCyjListAdapter.NormalViewHodler target,
      View source) {
    this.target = target;

    // Each description string names the field being filled and appears in the error raised when
    // its lookup fails.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.flCopy = Utils.findRequiredViewAsType(source, R.id.fl_copy, "field 'flCopy'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.tvSellprice = Utils.findRequiredViewAsType(source, R.id.tv_sellprice, "field 'tvSellprice'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivStock = Utils.findRequiredViewAsType(source, R.id.iv_stock, "field 'ivStock'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarCyjListAdapter.NormalViewHodler target = this.target;
    // The target is cleared right after this check, so unbind works once and any repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvCode = null;
    target.ivCopy = null;
    target.flCopy = null;
    target.rlInfo = null;
    target.tvSellprice = null;
    target.tvDetail = null;
    target.ivStock = null;
    target.llRoot = null;
  }
}
