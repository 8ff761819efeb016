/*
 * Binds the fragment's container field from its inflated view and clears it again on unbind. The
 * lookup throws if the layout lacks ll_container, so the layout and the field must stay in step.
 */
package com.velnerel.autoparts.mine.buyservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class SingleBrandFragment_ViewBinding implements Unbinder {
  private SingleBrandFragment target;

  @UiThread
  public SingleBrandFragment_ViewBinding(SingleBrandFragment target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleBrandFragment target = this.target;
    // The first call nulls target, so unbinding a second time throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
  }
}
