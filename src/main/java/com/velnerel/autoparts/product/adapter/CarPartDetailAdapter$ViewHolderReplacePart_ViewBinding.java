/*
 * Fills the fourteen ViewHolderReplacePart fields from the inflated replacement row by id, once
 * per created holder, and unbind sets them back to null. Every lookup is required, so a missing id
 * or a view of the wrong class fails with IllegalStateException naming the field.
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

public class CarPartDetailAdapter$ViewHolderReplacePart_ViewBinding implements Unbinder {
  private CarPartDetailAdapter.ViewHolderReplacePart target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderReplacePart_ViewBinding(CarPartDetailAdapter.ViewHolderReplacePart target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.flCopy = Utils.findRequiredViewAsType(source, R.id.fl_copy, "field 'flCopy'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // ivAdd is the icon the adapter hides when there is no brand code and wires to onAddClick
    // otherwise.
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvPriceFC = Utils.findRequiredViewAsType(source, R.id.tv_priceFC, "field 'tvPriceFC'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // llProp is the container addPropViews empties and refills on each bind.
    target.llProp = Utils.findRequiredViewAsType(source, R.id.ll_prop, "field 'llProp'", LinearLayout.class);
    target.ivCur = Utils.findRequiredViewAsType(source, R.id.iv_cur, "field 'ivCur'", ImageView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartDetailAdapter.ViewHolderReplacePart target = this.target;
    // A second unbind throws IllegalStateException, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's view references. The holder then cannot be bound
    // again, since the adapter would dereference these nulls.
    target.tvName = null;
    target.tvCode = null;
    target.ivCopy = null;
    target.flCopy = null;
    target.tvBrand = null;
    target.ivAdd = null;
    target.tvPrice = null;
    target.tvCost = null;
    target.tvPriceFC = null;
    target.tvDate = null;
    target.llRoot = null;
    target.llProp = null;
    target.ivCur = null;
    target.ivNew = null;
  }
}
