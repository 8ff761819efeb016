/*
 * Connects a sub-group search result row to its views: group name, picture, name, code and the
 * clickable root frame. The constructor fills the holder's fields from `source`, and `unbind`
 * releases them. `unbind` works once per binding.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class SearchSubGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchSubGroupAdapter.ViewHolder target;

  @UiThread
  public SearchSubGroupAdapter$ViewHolder_ViewBinding(SearchSubGroupAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type throws here instead of
    // leaving a null field for later use.
    target.tvMaingroupName = Utils.findRequiredViewAsType(source, R.id.tv_maingroupName, "field 'tvMaingroupName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSubGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first turns a repeated `unbind` into the exception above.
    this.target = null;

    target.tvMaingroupName = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvCode = null;
    target.flRoot = null;
  }
}
