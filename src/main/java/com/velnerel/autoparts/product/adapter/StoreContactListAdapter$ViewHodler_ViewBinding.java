/*
 * Looks up a StoreContactListAdapter row's name, phone and QQ text views by id into the holder's
 * fields, failing when an id is missing or of the wrong type. unbind clears those fields again.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class StoreContactListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private StoreContactListAdapter.ViewHodler target;

  @UiThread
  public StoreContactListAdapter$ViewHodler_ViewBinding(StoreContactListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreContactListAdapter.ViewHodler target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvQq = null;
  }
}
