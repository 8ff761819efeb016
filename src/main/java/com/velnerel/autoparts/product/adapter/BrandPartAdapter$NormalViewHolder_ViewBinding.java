/*
 * Connects a BrandPartAdapter.NormalViewHolder to one inflated brand-part row. The constructor
 * looks up eight views by id in the source view and assigns them to the holder's fields, and
 * unbind sets the same eight fields to null. The target reference is cleared before the fields, so
 * a second unbind finds it null and throws instead of repeating the work.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BrandPartAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private BrandPartAdapter.NormalViewHolder target;

  @UiThread
  public BrandPartAdapter$NormalViewHolder_ViewBinding(BrandPartAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and typed. A layout that lacks one of these ids, or holds a view of
    // another class under it, fails during construction.
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.ivBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_brandIcon, "field 'ivBrandIcon'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrandName = null;
    target.ivBrandIcon = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvNo = null;
    target.tvType = null;
    target.tvDes = null;
    target.llDes = null;
  }
}
