/*
 * Resolves the header row's views for HeadViewHolder: brand name, brand icon, product picture,
 * part name, article code and a copy icon. The adapter's header bind sets text and images on them
 * and attaches the copy and preview click handlers. unbind clears every field this constructor
 * set, and only the first call succeeds.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BrandPartDetailAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the fields have already been released.
   */
  private BrandPartDetailAdapter.HeadViewHolder target;

  @UiThread
  public BrandPartDetailAdapter$HeadViewHolder_ViewBinding(BrandPartDetailAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Three of the six views are required to be ImageViews and three TextViews; a class mismatch
    // or a missing id throws while the holder is being built.
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.ivBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_brandIcon, "field 'ivBrandIcon'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartDetailAdapter.HeadViewHolder target = this.target;
    // Guards against a double release: once target is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandName = null;
    target.ivBrandIcon = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvCode = null;
    target.ivCopy = null;
  }
}
