/*
 * Looks up the icon, arrow, name, description and root views of a quick parts search result row
 * and stores them in the holder's fields, and unbind sets them back to null. Unbinding twice
 * throws, because the first call clears the holder reference.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class QuickPartsSearchResultListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private QuickPartsSearchResultListAdapter.ViewHodler target;

  @UiThread
  public QuickPartsSearchResultListAdapter$ViewHodler_ViewBinding(
      QuickPartsSearchResultListAdapter.ViewHodler target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view is of
    // another type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The root is a RelativeLayout in this row layout, unlike the LinearLayout roots of the other
    // rows, so the holder field must keep this type.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickPartsSearchResultListAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before resetting the fields is what makes a second unbind throw.
    this.target = null;

    target.ivIcon = null;
    target.ivRight = null;
    target.tvName = null;
    target.tvDes = null;
    target.llRoot = null;
  }
}
