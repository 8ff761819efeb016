/*
 * Binds VinHistoryView's container field to the ll_container view under the source, and fails if
 * that view is missing or is not a LinearLayout. unbind clears the field on the first call and
 * throws on any later call.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class VinHistoryView_ViewBinding implements Unbinder {
  private VinHistoryView target;

  @UiThread
  public VinHistoryView_ViewBinding(VinHistoryView target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
  }
}
