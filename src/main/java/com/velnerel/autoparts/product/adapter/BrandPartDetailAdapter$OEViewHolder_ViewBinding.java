/*
 * Resolves the three views of an OE row: the brand label, an AutoNewLineLayout that holds the
 * number chips, and the row's root LinearLayout. The adapter refills the chip layout on every bind
 * and changes the root's top margin based on the previous row. unbind nulls these fields once.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.AutoNewLineLayout;

public class BrandPartDetailAdapter$OEViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind to mark the binding released.
   */
  private BrandPartDetailAdapter.OEViewHolder target;

  @UiThread
  public BrandPartDetailAdapter$OEViewHolder_ViewBinding(BrandPartDetailAdapter.OEViewHolder target, View source) {
    this.target = target;

    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    // The chip container must be an AutoNewLineLayout, because the adapter removes and adds chip
    // views on it directly.
    target.anll = Utils.findRequiredViewAsType(source, R.id.anll, "field 'anll'", AutoNewLineLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartDetailAdapter.OEViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBrand = null;
    target.anll = null;
    target.llRoot = null;
  }
}
