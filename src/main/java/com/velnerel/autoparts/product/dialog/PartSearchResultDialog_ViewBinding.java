/*
 * Fills PartSearchResultDialog's count label and brand list fields from source and clears them in
 * unbind; there are no click bindings, since brand picks go through the list adapter.
 */
package com.velnerel.autoparts.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

/**
 * Binds the views of PartSearchResultDialog's layout to its fields and routes its clicks to it,
 * as ButterKnife's generated code would.
 */
public class PartSearchResultDialog_ViewBinding implements Unbinder {
  private PartSearchResultDialog target;

  @UiThread
  public PartSearchResultDialog_ViewBinding(final PartSearchResultDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if either id is absent from source.
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_allCount, "field 'tvAllCount'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSearchResultDialog target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllCount = null;
    target.rv = null;
  }
}
