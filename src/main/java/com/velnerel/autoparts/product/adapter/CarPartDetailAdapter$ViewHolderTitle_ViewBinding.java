/*
 * Connects a CarPartDetailAdapter.ViewHolderTitle to its title and more TextViews, each looked up
 * by id with a type check. unbind nulls both fields again.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarPartDetailAdapter$ViewHolderTitle_ViewBinding implements Unbinder {
  private CarPartDetailAdapter.ViewHolderTitle target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderTitle_ViewBinding(CarPartDetailAdapter.ViewHolderTitle target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once per binding: the null check throws on a repeat, and this.target is
    // reset before the two fields are cleared.
    CarPartDetailAdapter.ViewHolderTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMore = null;
  }
}
