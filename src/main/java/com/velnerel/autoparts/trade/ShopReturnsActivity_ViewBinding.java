/*
 * Connects the six views of the returns list layout to the matching fields of a
 * ShopReturnsActivity, looking each up by id in the given root and checking its type. unbind
 * clears those fields and the held activity. No click listeners are attached, so unbind has
 * nothing to detach. A second unbind throws IllegalStateException.
 */
package com.velnerel.autoparts.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.autoparts.widget.ptr.XPtrFrameLayout;
import com.velnerel.xhero.widget.ScrollColumnView;

public class ShopReturnsActivity_ViewBinding implements Unbinder {
  private ShopReturnsActivity target;

  @UiThread
  public ShopReturnsActivity_ViewBinding(ShopReturnsActivity target, View source) {
    this.target = target;

    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", ScrollColumnView.class);
    // line is stored as a plain View, so it is found but not type-checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    target.xpfl = Utils.findRequiredViewAsType(source, R.id.xpfl, "field 'xpfl'", XPtrFrameLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReturnsActivity target = this.target;
    // The null target marks an already released binding; the field is cleared before the views so
    // a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.scv = null;
    target.line = null;
    target.xrv = null;
    target.xpfl = null;
    target.loading = null;
  }
}
