/*
 * Fills the six view fields of SpGoodsAdapter.NormalViewHodler from a row view and nulls them on
 * unbind. Each id must exist in the row layout with the declared view class, or the lookup throws.
 * unbind works only once, because target is dropped before the fields are cleared.
 */
package com.velnerel.autoparts.trade.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class SpGoodsAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private SpGoodsAdapter.NormalViewHodler target;

  @UiThread
  public SpGoodsAdapter$NormalViewHodler_ViewBinding(SpGoodsAdapter.NormalViewHodler target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_oldPrice, "field 'tvOldPrice'", TextView.class);
    // rlRoot must be a RelativeLayout here, and SpGoodsAdapter also casts its layout params to
    // RecyclerView.LayoutParams.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpGoodsAdapter.NormalViewHodler target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.rlRoot = null;
  }
}
