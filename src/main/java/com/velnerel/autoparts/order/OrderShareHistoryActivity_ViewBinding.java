/*
 * Looks up OrderShareHistoryActivity's list and toolbar by id and stores them in its fields. There
 * are no click bindings, so unbind only clears the two fields. A second unbind throws because
 * target is already null.
 */
package com.velnerel.autoparts.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class OrderShareHistoryActivity_ViewBinding implements Unbinder {
  private OrderShareHistoryActivity target;

  @UiThread
  public OrderShareHistoryActivity_ViewBinding(OrderShareHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or has the wrong
    // type.
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShareHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.xtb = null;
  }
}
