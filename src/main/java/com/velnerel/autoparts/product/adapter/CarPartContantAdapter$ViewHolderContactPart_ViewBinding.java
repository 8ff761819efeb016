/*
 * Fills the fields of a CarPartContantAdapter.ViewHolderContactPart from the row view it is given,
 * and can empty them again. The constructor looks up each of the ten views by id in source and
 * casts it to the field's type. Utils.findRequiredViewAsType throws an exception naming the field
 * when an id is missing or the view has another type, so a layout lacking any of these views
 * cannot be bound. unbind sets the target and every field to null.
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

public class CarPartContantAdapter$ViewHolderContactPart_ViewBinding implements Unbinder {
  private CarPartContantAdapter.ViewHolderContactPart target;

  @UiThread
  public CarPartContantAdapter$ViewHolderContactPart_ViewBinding(
      CarPartContantAdapter.ViewHolderContactPart target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // ll_root is required here as a RelativeLayout, while the contact card's binding needs the
    // same id as a LinearLayout, so each binding fits only its own row layout.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartContantAdapter.ViewHolderContactPart target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.llName = null;
    target.tvCode = null;
    target.ivCopy = null;
    target.llCode = null;
    target.tvUnit = null;
    target.llContact = null;
    target.tvInfo = null;
    target.llRoot = null;
  }
}
