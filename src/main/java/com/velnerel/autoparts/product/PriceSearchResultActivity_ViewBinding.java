/*
 * Binds PriceSearchResultActivity's list, root container and toolbar from a root view, and clears
 * them on unbind. All three are required, so a layout missing any of them throws at bind time. The
 * fl_root id is bound to the LinearLayout field llRoot, so that view must be a LinearLayout.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class PriceSearchResultActivity_ViewBinding implements Unbinder {
  private PriceSearchResultActivity target;

  @UiThread
  public PriceSearchResultActivity_ViewBinding(PriceSearchResultActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'llRoot'", LinearLayout.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the null check above.
    this.target = null;

    target.rv = null;
    target.llRoot = null;
    target.xtb = null;
  }
}
