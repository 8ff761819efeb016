/*
 * Looks up the fragment's container and scroll views by id in the inflated layout and assigns them
 * to its fields. Each lookup fails if the id is absent or the view has another type. unbind nulls
 * both fields again.
 */
package com.velnerel.autoparts.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BuyServiceFragment_ViewBinding implements Unbinder {
  private BuyServiceFragment target;

  @UiThread
  public BuyServiceFragment_ViewBinding(BuyServiceFragment target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyServiceFragment target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.sv = null;
  }
}
