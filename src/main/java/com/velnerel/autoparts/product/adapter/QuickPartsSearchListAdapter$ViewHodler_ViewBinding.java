/*
 * Looks up the title, date and root views of a quick parts search row and stores them in the
 * holder's fields, and unbind sets them back to null. It must be unbound at most once, since a
 * second unbind finds the holder reference already cleared and throws.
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

public class QuickPartsSearchListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private QuickPartsSearchListAdapter.ViewHodler target;

  @UiThread
  public QuickPartsSearchListAdapter$ViewHodler_ViewBinding(QuickPartsSearchListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an error naming the field, so the row
    // layout must contain all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickPartsSearchListAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes a repeated unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.llRoot = null;
  }
}
