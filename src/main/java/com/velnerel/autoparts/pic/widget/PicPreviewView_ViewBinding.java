/*
 * Binds the PicPreviewView pager field by view id and releases it again.
 */
package com.velnerel.autoparts.pic.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;

public class PicPreviewView_ViewBinding implements Unbinder {
  private PicPreviewView target;

  @UiThread
  public PicPreviewView_ViewBinding(PicPreviewView target, View source) {
    this.target = target;

    // Looks up vp_images in source and casts it to PreviewViewPager; ButterKnife's required lookup
    // throws if the view is missing or has another type.
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field \'vpImages\'", PreviewViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicPreviewView target = this.target;
    // Unbinding twice is an error: the first call nulls target, so the second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImages = null;
  }
}
