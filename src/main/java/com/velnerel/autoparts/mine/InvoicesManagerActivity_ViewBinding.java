/*
 * Binds InvoicesManagerActivity's five view fields from a root view and clears them again on
 * unbind. No listeners are installed here, so unbind only has to null the fields. Each lookup
 * throws if its id is missing from source or the view has another type, so a mismatched layout
 * fails at bind time.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class InvoicesManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null doubles as the already-unbound flag.
   */
  private InvoicesManagerActivity target;

  @UiThread
  public InvoicesManagerActivity_ViewBinding(InvoicesManagerActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesManagerActivity target = this.target;
    // unbind may run only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any read of these fields gives null, so code that runs later must not use them.
    target.title = null;
    target.tvTitle1 = null;
    target.tvTotalMoney = null;
    target.xrv = null;
    target.xtb = null;
  }
}
