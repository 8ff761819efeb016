/*
 * Assigns MineServiceItemView's icon and two text views from an inflated layout, checking each
 * view's class so that a missing id or wrong class fails at binding time. unbind sets the three
 * fields to null. It can run only once, because the cleared target makes a second call throw
 * IllegalStateException.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class MineServiceItemView_ViewBinding implements Unbinder {
  private MineServiceItemView target;

  @UiThread
  public MineServiceItemView_ViewBinding(MineServiceItemView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineServiceItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle0 = null;
    target.tvTitle1 = null;
  }
}
