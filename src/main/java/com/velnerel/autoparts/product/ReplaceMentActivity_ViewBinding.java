/*
 * Attaches ReplaceMentActivity's list, root layout and toolbar to the views with their ids in
 * source, failing if one is missing. unbind nulls them and may be called only once.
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

public class ReplaceMentActivity_ViewBinding implements Unbinder {
  private ReplaceMentActivity target;

  @UiThread
  public ReplaceMentActivity_ViewBinding(ReplaceMentActivity target, View source) {
    // The target is kept so unbind can clear the fields of the same activity.
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceMentActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llRoot = null;
    target.xtb = null;
  }
}
