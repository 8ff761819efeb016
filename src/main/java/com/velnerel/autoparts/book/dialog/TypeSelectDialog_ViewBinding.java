/*
 * Binds the dialog's list, brand icon and brand name fields to views in source, and nulls them in
 * unbind, which throws on a second call.
 */
package com.velnerel.autoparts.book.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class TypeSelectDialog_ViewBinding implements Unbinder {
  private TypeSelectDialog target;

  @UiThread
  public TypeSelectDialog_ViewBinding(TypeSelectDialog target, View source) {
    this.target = target;

    // Field rv maps to the id rv_detail, so renaming either the field or the id requires this line
    // to change with it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rv'", RecyclerView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSelectDialog target = this.target;
    // target is nulled on the first call, so a repeated unbind throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivBrand = null;
    target.tvBrand = null;
  }
}
