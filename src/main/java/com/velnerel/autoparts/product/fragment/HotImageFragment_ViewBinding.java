/*
 * Connects HotImageFragment's cpv field to the CarPhotoView with id cpv in the inflated layout,
 * and clears it on unbind.
 */
package com.velnerel.autoparts.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.pic.preview.CarPhotoView;

public class HotImageFragment_ViewBinding implements Unbinder {
  private HotImageFragment target;

  @UiThread
  public HotImageFragment_ViewBinding(HotImageFragment target, View source) {
    this.target = target;

    // Throws if the layout has no cpv view or it is not a CarPhotoView.
    target.cpv = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CarPhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotImageFragment target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpv = null;
  }
}
