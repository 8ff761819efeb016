/*
 * Fills StoreChatListAdapter.ViewHodler's four view fields from the row view by id, failing on a
 * missing id or wrong type. It clears them again on unbind, which may run only once before it
 * throws.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.RoundImageView;

public class StoreChatListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private StoreChatListAdapter.ViewHodler target;

  @UiThread
  public StoreChatListAdapter$ViewHodler_ViewBinding(StoreChatListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // The status field is a plain View, so it is looked up without a type check or cast.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreChatListAdapter.ViewHodler target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv = null;
    target.tvName = null;
    target.tvContact = null;
    target.vStatus = null;
  }
}
