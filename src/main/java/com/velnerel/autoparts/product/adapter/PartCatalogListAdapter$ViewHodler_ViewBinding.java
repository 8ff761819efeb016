/*
 * Binds a PartCatalogListAdapter.ViewHodler's root layout and name text by id and clears both on
 * unbind, which may be called only once.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PartCatalogListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private PartCatalogListAdapter.ViewHodler target;

  @UiThread
  public PartCatalogListAdapter$ViewHodler_ViewBinding(PartCatalogListAdapter.ViewHodler target, View source) {
    this.target = target;

    // The lookup fails if rl_root is missing or is not a RelativeLayout, and the quoted name
    // labels that failure.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartCatalogListAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.rlRoot = null;
    target.tvName = null;
  }
}
