/*
 * Binds MutilIconView's four image views and the four frames around them from an inflated layout.
 * Each view's class is checked, so a missing id or a wrong class fails at binding time with the
 * field name in the message. unbind sets all eight fields to null and clears its own target first,
 * so a second call throws IllegalStateException. The view's setIcons must not be used after that.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class MutilIconView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MutilIconView target;

  @UiThread
  public MutilIconView_ViewBinding(MutilIconView target, View source) {
    this.target = target;

    target.ivIcon0 = Utils.findRequiredViewAsType(source, R.id.iv_icon0, "field 'ivIcon0'", ImageView.class);
    target.flIcon0 = Utils.findRequiredViewAsType(source, R.id.fl_icon0, "field 'flIcon0'", FrameLayout.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.flIcon1 = Utils.findRequiredViewAsType(source, R.id.fl_icon1, "field 'flIcon1'", FrameLayout.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.flIcon2 = Utils.findRequiredViewAsType(source, R.id.fl_icon2, "field 'flIcon2'", FrameLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.flIcon = Utils.findRequiredViewAsType(source, R.id.fl_icon, "field 'flIcon'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutilIconView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call stops at the check above instead of
    // resetting fields that are already null.
    this.target = null;

    target.ivIcon0 = null;
    target.flIcon0 = null;
    target.ivIcon1 = null;
    target.flIcon1 = null;
    target.ivIcon2 = null;
    target.flIcon2 = null;
    target.ivIcon = null;
    target.flIcon = null;
  }
}
