/*
 * Fills the two view fields of BrandPartDropFilterView from the given view tree and clears them
 * again on unbind.
 */
package com.velnerel.autoparts.product.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.AutoNewLineLayout;

public class BrandPartDropFilterView_ViewBinding implements Unbinder {
  private BrandPartDropFilterView target;

  @UiThread
  public BrandPartDropFilterView_ViewBinding(BrandPartDropFilterView target, View source) {
    this.target = target;

    target.anll = Utils.findRequiredViewAsType(source, R.id.anll, "field 'anll'", AutoNewLineLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartDropFilterView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anll = null;
    target.llRoot = null;
  }
}
