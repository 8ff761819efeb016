/*
 * Connects a CarPartDetailAdapter.ViewHolderContactPart to the icon, name, code, copy, unit,
 * contact, info and root views of its item layout. The constructor looks each id up under source,
 * checks its type and stores it in the holder. unbind later detaches the holder and nulls the same
 * ten fields, so the views can be released. The holder must not read these fields after unbind,
 * and unbind may run only once.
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

public class CarPartDetailAdapter$ViewHolderContactPart_ViewBinding implements Unbinder {
  private CarPartDetailAdapter.ViewHolderContactPart target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderContactPart_ViewBinding(
      CarPartDetailAdapter.ViewHolderContactPart target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws IllegalStateException,
    // with the quoted field text in its message, before any later field is assigned.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // The view at ll_root is cast to RelativeLayout here, so that id must name a RelativeLayout in
    // this layout.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // nulled after the binding is marked as released.
    CarPartDetailAdapter.ViewHolderContactPart target = this.target;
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
