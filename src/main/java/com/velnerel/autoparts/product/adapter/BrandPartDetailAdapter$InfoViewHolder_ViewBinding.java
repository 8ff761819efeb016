/*
 * Looks up the contact-info row's views: seven text fields for name, address, homepage, contact
 * person, mobile, QQ and WeChat, plus a copy icon. Each view is stored in the InfoViewHolder
 * passed in. The adapter sets their texts, underlines three of them and attaches the link, call
 * and copy handlers. unbind clears all eight fields and can run once.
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

public class BrandPartDetailAdapter$InfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the single successful unbind.
   */
  private BrandPartDetailAdapter.InfoViewHolder target;

  @UiThread
  public BrandPartDetailAdapter$InfoViewHolder_ViewBinding(BrandPartDetailAdapter.InfoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view's class
    // differs from the one requested.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    // tv_copy is requested as an ImageView to match the holder field's type, so the layout must
    // hold an ImageView under that id.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartDetailAdapter.InfoViewHolder target = this.target;
    // A repeated unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddr = null;
    target.tvWeb = null;
    target.tvUserName = null;
    target.tvMobile = null;
    target.tvQq = null;
    target.tvWx = null;
    target.tvCopy = null;
  }
}
