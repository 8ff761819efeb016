/*
 * Fills the ViewHolderStore fields from the inflated stock row by id when the holder is created,
 * and unbind sets them back to null. Every lookup is required, so the row layout must contain all
 * nineteen ids with the declared view classes, or building the holder throws IllegalStateException
 * naming the missing field.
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

public class CarPartDetailAdapter$ViewHolderStore_ViewBinding implements Unbinder {
  private CarPartDetailAdapter.ViewHolderStore target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderStore_ViewBinding(CarPartDetailAdapter.ViewHolderStore target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
    target.llNumb = Utils.findRequiredViewAsType(source, R.id.ll_numb, "field 'llNumb'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    target.tvFitmodel = Utils.findRequiredViewAsType(source, R.id.tv_fitmodel, "field 'tvFitmodel'", TextView.class);
    // The tvCompanyName field is bound to the id companyName, so the field name and the layout id
    // differ.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'tvCompanyName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_storeNum, "field 'tvStoreNum'", TextView.class);
    // The des field is bound to the id des, which has no prefix.
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.ivReplace = Utils.findRequiredViewAsType(source, R.id.iv_replace, "field 'ivReplace'", ImageView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    // llOp and vOp are the add/buy bar and its divider, which the adapter shows only for positive
    // stock and price.
    target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'llOp'", LinearLayout.class);
    // vOp is declared as a plain View, so it is found without a class check.
    target.vOp = Utils.findRequiredView(source, R.id.v_op, "field 'vOp'");
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartDetailAdapter.ViewHolderStore target = this.target;
    // A second unbind throws, because the first call stored null in target before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, the buttons the adapter wires to add and buy included.
    target.ivPic = null;
    target.tvNumb = null;
    target.llNumb = null;
    target.tvBrand = null;
    target.llBrand = null;
    target.tvFitmodel = null;
    target.tvCompanyName = null;
    target.tvAddr = null;
    target.tvPrice = null;
    target.tvPinzhi = null;
    target.tvStoreNum = null;
    target.des = null;
    target.llRoot = null;
    target.ivReplace = null;
    target.ivCopy = null;
    target.llOp = null;
    target.vOp = null;
    target.tvAdd = null;
    target.tvBuy = null;
  }
}
