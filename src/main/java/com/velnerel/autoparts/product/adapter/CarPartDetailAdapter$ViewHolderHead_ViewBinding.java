/*
 * Fills the ViewHolderHead fields from its inflated row by id when the holder is created, and
 * unbind clears them. Every lookup is required, so a head layout without one of these ids fails
 * when the holder is built.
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

public class CarPartDetailAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private CarPartDetailAdapter.ViewHolderHead target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderHead_ViewBinding(CarPartDetailAdapter.ViewHolderHead target, View source) {
    this.target = target;

    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.flCopy = Utils.findRequiredViewAsType(source, R.id.fl_copy, "field 'flCopy'", LinearLayout.class);
    // vLine is declared as a plain View, so it is looked up without a class check.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llProps = Utils.findRequiredViewAsType(source, R.id.ll_props, "field 'llProps'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartDetailAdapter.ViewHolderHead target = this.target;
    // Guards against unbinding twice, using the nulled target as the flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBrand = null;
    target.tvName = null;
    target.tvCode = null;
    target.ivCopy = null;
    target.flCopy = null;
    target.vLine = null;
    target.llProps = null;
    target.ivPic = null;
  }
}
