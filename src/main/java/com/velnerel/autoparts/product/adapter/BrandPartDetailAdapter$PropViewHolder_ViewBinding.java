/*
 * Resolves the single LinearLayout of a property row and stores it in the PropViewHolder. The
 * adapter empties that layout and fills it with one text view per property on each bind. unbind
 * nulls the field, and a second call throws.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BrandPartDetailAdapter$PropViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind.
   */
  private BrandPartDetailAdapter.PropViewHolder target;

  @UiThread
  public BrandPartDetailAdapter$PropViewHolder_ViewBinding(BrandPartDetailAdapter.PropViewHolder target, View source) {
    this.target = target;

    // Throws if ll_root is missing or is not a LinearLayout.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartDetailAdapter.PropViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
  }
}
