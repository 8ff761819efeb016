/*
 * Connects a NormalViewHolder's nine fields to views in its row layout and later releases them.
 * The constructor looks up each id in the source view, and ButterKnife's required lookups throw
 * when a view is missing or has an incompatible type. unbind clears its own target first and then
 * nulls the same nine fields, so it can succeed only once per binding.
 */
package com.velnerel.autoparts.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class EnquiryAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private EnquiryAdapter.NormalViewHolder target;

  @UiThread
  public EnquiryAdapter$NormalViewHolder_ViewBinding(EnquiryAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Fetched without a type check because the field is declared as a plain View, so any view
    // class fits.
    target.tvCountUnread = Utils.findRequiredView(source, R.id.tv_count_unread, "field 'tvCountUnread'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvOes = Utils.findRequiredViewAsType(source, R.id.tv_oes, "field 'tvOes'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of clearing
    // twice.
    this.target = null;

    target.tvNo = null;
    target.tvCount = null;
    target.tvCountUnread = null;
    target.tvInfo = null;
    target.tvState = null;
    target.tvOes = null;
    target.tvDate = null;
    target.llRoot = null;
    target.ivBrand = null;
  }
}
