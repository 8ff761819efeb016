/*
 * Fills the nine view fields of CarPartContantAdapter.ViewHolderContact from a contact card view
 * and clears them on unbind. Each lookup is by id, with a cast to the field's type. A missing id
 * or a wrong view type makes Utils.findRequiredViewAsType throw with the field named in its
 * message, so the contact layout must contain all nine views. Unlike the activity's binding, no
 * click listener is attached here; the adapter sets the contact link's listener itself on each
 * bind.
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

public class CarPartContantAdapter$ViewHolderContact_ViewBinding implements Unbinder {
  private CarPartContantAdapter.ViewHolderContact target;

  @UiThread
  public CarPartContantAdapter$ViewHolderContact_ViewBinding(CarPartContantAdapter.ViewHolderContact target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tvContactName'", TextView.class);
    // tvContactWay is only looked up here; its underline and click handling are applied by the
    // adapter during binding.
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contactWay, "field 'tvContactWay'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddr = Utils.findRequiredViewAsType(source, R.id.tv_companyAddr, "field 'tvCompanyAddr'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartContantAdapter.ViewHolderContact target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvBrand = null;
    target.llName = null;
    target.tvContactName = null;
    target.tvContactWay = null;
    target.llContact = null;
    target.tvCompanyName = null;
    target.tvCompanyAddr = null;
    target.llRoot = null;
  }
}
