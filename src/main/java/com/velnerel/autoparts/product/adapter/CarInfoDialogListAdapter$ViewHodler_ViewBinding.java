/*
 * Binds the key and value text views of a CarInfoDialogListAdapter row to its ViewHodler fields
 * and clears them on unbind, which fails if called a second time.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarInfoDialogListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private CarInfoDialogListAdapter.ViewHodler target;

  @UiThread
  public CarInfoDialogListAdapter$ViewHodler_ViewBinding(CarInfoDialogListAdapter.ViewHodler target, View source) {
    this.target = target;

    // Each lookup throws when the row layout lacks the id or holds a view that is not a TextView.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoDialogListAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
  }
}
