/*
 * Binds EnquiryFragment's list, pull-to-refresh frame, loading view and title background from the
 * fragment's root view. Binding fails if any of these is missing, or if one of the first three has
 * the wrong type. unbind clears those four fields once and throws on a second call. It leaves the
 * fragment's own unbinder field as it is.
 */
package com.velnerel.autoparts.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.ptr.XPtrFrameLayout;

public class EnquiryFragment_ViewBinding implements Unbinder {
  private EnquiryFragment target;

  @UiThread
  public EnquiryFragment_ViewBinding(EnquiryFragment target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    target.xpfl = Utils.findRequiredViewAsType(source, R.id.xpfl, "field 'xpfl'", XPtrFrameLayout.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", FullScreenLoadView.class);
    // vTitleBg is declared as a plain View, so it is looked up without a type cast.
    target.vTitleBg = Utils.findRequiredView(source, R.id.v_title_bg, "field 'vTitleBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.xpfl = null;
    target.loadview = null;
    target.vTitleBg = null;
  }
}
