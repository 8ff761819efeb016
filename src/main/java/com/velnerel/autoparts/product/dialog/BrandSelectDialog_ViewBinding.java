/*
 * Attaches BrandSelectDialog's four view fields to views in the inflated layout and detaches them
 * again. Each lookup by id must find a view of the declared type or binding fails. unbind nulls
 * the fields and drops target, so a second call throws IllegalStateException.
 */
package com.velnerel.autoparts.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BrandSelectDialog_ViewBinding implements Unbinder {
  private BrandSelectDialog target;

  @UiThread
  public BrandSelectDialog_ViewBinding(BrandSelectDialog target, View source) {
    this.target = target;

    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_allCount, "field 'tvAllCount'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llArch = Utils.findRequiredViewAsType(source, R.id.ll_arch, "field 'llArch'", LinearLayout.class);
    target.tvArchTip = Utils.findRequiredViewAsType(source, R.id.tv_archTip, "field 'tvArchTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard rejects any later call.
    this.target = null;

    target.tvAllCount = null;
    target.rv = null;
    target.llArch = null;
    target.tvArchTip = null;
  }
}
