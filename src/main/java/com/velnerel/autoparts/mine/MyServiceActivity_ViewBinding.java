/*
 * Binds MyServiceActivity's RecyclerView and toolbar from a root view and clears them again on
 * unbind. Each lookup throws if its id is missing or the view type differs.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class MyServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null acts as the already-unbound flag.
   */
  private MyServiceActivity target;

  @UiThread
  public MyServiceActivity_ViewBinding(MyServiceActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.xtb = null;
  }
}
