/*
 * Fills the title text and the RecyclerView of the VIN type dialog from its layout, and clears
 * both in unbind(). No click listeners are wired.
 */
package com.velnerel.autoparts.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class VinTypeSelectDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes a second call throw.
   */
  private VinTypeSelectDialog target;

  @UiThread
  public VinTypeSelectDialog_ViewBinding(VinTypeSelectDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinTypeSelectDialog target = this.target;
    // A repeated unbind() fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
  }
}
