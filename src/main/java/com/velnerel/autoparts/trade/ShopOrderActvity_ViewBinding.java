/*
 * Connects ShopOrderActvity to its layout by looking up the toolbar, column view, list and
 * pull-to-refresh frame by id. Each must exist with the expected type. unbind clears those fields
 * once and throws if called again.
 */
package com.velnerel.autoparts.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.autoparts.widget.ptr.XPtrFrameLayout;
import com.velnerel.xhero.widget.ScrollColumnView;

public class ShopOrderActvity_ViewBinding implements Unbinder {
  private ShopOrderActvity target;

  @UiThread
  public ShopOrderActvity_ViewBinding(ShopOrderActvity target, View source) {
    this.target = target;

    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", ScrollColumnView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    target.xpfl = Utils.findRequiredViewAsType(source, R.id.xpfl, "field 'xpfl'", XPtrFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.xtb = null;
    target.scv = null;
    target.xrv = null;
    target.xpfl = null;
  }
}
