/*
 * Finds the draft screen's toolbar, list and loading view in a root view and assigns them to the
 * activity's fields. unbind nulls them again and may run only once.
 */
package com.velnerel.autoparts.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class EnquiryDraftActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what the already-cleared check relies on.
   */
  private EnquiryDraftActivity target;

  @UiThread
  public EnquiryDraftActivity_ViewBinding(EnquiryDraftActivity target, View source) {
    this.target = target;

    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", FullScreenLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryDraftActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.xrv = null;
    target.loadview = null;
  }
}
