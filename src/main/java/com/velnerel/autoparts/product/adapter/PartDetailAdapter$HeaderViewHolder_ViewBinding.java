/*
 * Fills the header holder's view fields from a root view and clears them again on unbind. The
 * constructor looks up each id in source and assigns the view, checked against the field's type.
 * unbind sets every field and the stored target to null, so the holder stops referring to the
 * views. The target reference also records whether binding is still active. Once it is cleared, a
 * second unbind throws.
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

public class PartDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PartDetailAdapter.HeaderViewHolder target;

  @UiThread
  public PartDetailAdapter$HeaderViewHolder_ViewBinding(PartDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or has another view type; the
    // quoted field name is used in that error.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.flCopy = Utils.findRequiredViewAsType(source, R.id.fl_copy, "field 'flCopy'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.llProps = Utils.findRequiredViewAsType(source, R.id.ll_props, "field 'llProps'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tvEnquiry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartDetailAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind already ran, so calling it twice fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the inflated views.
    target.ivPic = null;
    target.ivAdd = null;
    target.tvName = null;
    target.tvCode = null;
    target.ivCopy = null;
    target.flCopy = null;
    target.tvBrand = null;
    target.llProps = null;
    target.llEmpty = null;
    target.tvEnquiry = null;
  }
}
