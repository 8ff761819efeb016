/*
 * Resolves the one TextView of a section-title row for TitleViewHolder. The adapter writes
 * item.title into it on each bind. unbind nulls the field, and only the first call succeeds.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BrandPartDetailAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind.
   */
  private BrandPartDetailAdapter.TitleViewHolder target;

  @UiThread
  public BrandPartDetailAdapter$TitleViewHolder_ViewBinding(BrandPartDetailAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // Throws if tv_title is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartDetailAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
