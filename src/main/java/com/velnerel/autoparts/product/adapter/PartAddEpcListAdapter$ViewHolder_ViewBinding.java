/*
 * Connects a PartAddEpcListAdapter.ViewHolder to its four child views by id and later clears those
 * references. It must be constructed on the UI thread, and unbind may be called only once.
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

public class PartAddEpcListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartAddEpcListAdapter.ViewHolder target;

  @UiThread
  public PartAddEpcListAdapter$ViewHolder_ViewBinding(PartAddEpcListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to have the given type. If it does not, the
    // quoted field name identifies the field in the failure message.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartAddEpcListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at this check
    // instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvCode = null;
    target.flRoot = null;
  }
}
