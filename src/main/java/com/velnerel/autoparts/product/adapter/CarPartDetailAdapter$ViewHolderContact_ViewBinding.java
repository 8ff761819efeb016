/*
 * Connects a CarPartDetailAdapter.ViewHolderContact to its icon, brand, contact name and contact
 * way, company name and address, and the container views of its item layout. The constructor
 * resolves each id under source with a type check and assigns the result to the holder. unbind
 * reverses this by clearing the target and nulling all nine fields. After that the binding cannot
 * be reused.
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

public class CarPartDetailAdapter$ViewHolderContact_ViewBinding implements Unbinder {
  private CarPartDetailAdapter.ViewHolderContact target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderContact_ViewBinding(CarPartDetailAdapter.ViewHolderContact target,
      View source) {
    this.target = target;

    // The lookup stops at the first missing or wrongly typed view with IllegalStateException,
    // leaving the fields after it unset.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tvContactName'", TextView.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contactWay, "field 'tvContactWay'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddr = Utils.findRequiredViewAsType(source, R.id.tv_companyAddr, "field 'tvCompanyAddr'", TextView.class);
    // Unlike the contact-part holder, ll_root is cast to LinearLayout here, so each holder's
    // layout decides which type its root id must have.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, so a second call throws instead of acting on a
    // holder that has been released.
    CarPartDetailAdapter.ViewHolderContact target = this.target;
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
