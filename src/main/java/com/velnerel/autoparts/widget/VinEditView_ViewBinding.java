/*
 * Sets VinEditView's three view fields from the inflated layout when initViews calls
 * ButterKnife.bind, and throws if any id is missing; the seventeen boxes are not bound here but
 * are looked up with findViewById. unbind clears the target and its three fields, and a second
 * call throws IllegalStateException.
 */
package com.velnerel.autoparts.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class VinEditView_ViewBinding implements Unbinder {
  private VinEditView target;

  @UiThread
  public VinEditView_ViewBinding(VinEditView target, View source) {
    this.target = target;

    target.ivDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
    target.flDragC = Utils.findRequiredViewAsType(source, R.id.fl_dragC, "field 'flDragC'", FrameLayout.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrag = null;
    target.flDragC = null;
    target.llNum = null;
  }
}
