/*
 * Connects PartListDropFilterView's llContainer and svRoot fields to the views with ids
 * ll_container and sv_root, and clears both on unbind.
 */
package com.velnerel.autoparts.product.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PartListDropFilterView_ViewBinding implements Unbinder {
  private PartListDropFilterView target;

  @UiThread
  public PartListDropFilterView_ViewBinding(PartListDropFilterView target, View source) {
    this.target = target;

    // Throws if either view is missing from the layout or has a different type than expected.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartListDropFilterView target = this.target;
    // Unbind works once; after that, target is null and another call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.svRoot = null;
  }
}
