/*
 * Connects a CarPartDetailAdapter.ViewHolderFooter to its no-data text and loading view, and
 * unbind nulls both again, failing if it is called a second time.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class CarPartDetailAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  private CarPartDetailAdapter.ViewHolderFooter target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderFooter_ViewBinding(CarPartDetailAdapter.ViewHolderFooter target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    // The view at flv must be a FooterLoadingView or a subclass of it, so a plain view at that id
    // makes the binding throw.
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means the bindings were already cleared, so this call throws.
    CarPartDetailAdapter.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
