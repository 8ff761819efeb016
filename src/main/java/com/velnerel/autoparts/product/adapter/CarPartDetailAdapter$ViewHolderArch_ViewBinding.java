/*
 * Connects a CarPartDetailAdapter.ViewHolderArch to the views inside one item layout and later
 * releases them. The constructor finds each view by id under source and writes it directly into a
 * field of the holder, so the holder's fields are only usable after this object exists. unbind
 * clears the stored target first and then nulls every field the constructor set, and a second
 * unbind call throws.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarPartDetailAdapter$ViewHolderArch_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled and cleared; it becomes null once unbind has run, which is
   * how a repeated call is detected.
   */
  private CarPartDetailAdapter.ViewHolderArch target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderArch_ViewBinding(CarPartDetailAdapter.ViewHolderArch target,
      View source) {
    this.target = target;

    // If an id is absent under source, or the view is not a TextView, the library throws
    // IllegalStateException and puts the quoted field text in its message.
    target.tvArchPrice = Utils.findRequiredViewAsType(source, R.id.tv_arch_price, "field 'tvArchPrice'", TextView.class);
    target.tvArchReplace = Utils.findRequiredViewAsType(source, R.id.tv_arch_replace, "field 'tvArchReplace'", TextView.class);
    // The divider-style fields use findRequiredView with no type, so any View subclass at that id
    // is accepted.
    target.lineArchReplace = Utils.findRequiredView(source, R.id.line_arch_replace, "field 'lineArchReplace'");
    target.tvArchBrand = Utils.findRequiredViewAsType(source, R.id.tv_arch_brand, "field 'tvArchBrand'", TextView.class);
    target.lineArchBrand = Utils.findRequiredView(source, R.id.line_arch_brand, "field 'lineArchBrand'");
    target.tvArchContact = Utils.findRequiredViewAsType(source, R.id.tv_arch_contact, "field 'tvArchContact'", TextView.class);
    target.lineArchContact = Utils.findRequiredView(source, R.id.line_arch_contact, "field 'lineArchContact'");
    target.tvArchFitmodel = Utils.findRequiredViewAsType(source, R.id.tv_arch_fitmodel, "field 'tvArchFitmodel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartDetailAdapter.ViewHolderArch target = this.target;
    // The check must come before anything is nulled, so a second call fails without touching the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArchPrice = null;
    target.tvArchReplace = null;
    target.lineArchReplace = null;
    target.tvArchBrand = null;
    target.lineArchBrand = null;
    target.tvArchContact = null;
    target.lineArchContact = null;
    target.tvArchFitmodel = null;
  }
}
