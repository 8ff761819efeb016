/*
 * Connects BrandPartSuppliersDialog's view fields to views in its inflated layout and later
 * releases them. The constructor looks up each id under the source view and assigns it, typed, to
 * the matching field of target, and fails if a view is absent or of another type. unbind nulls
 * those fields and may run only once; a second call throws because target has already been
 * cleared.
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

public class BrandPartSuppliersDialog_ViewBinding implements Unbinder {
  private BrandPartSuppliersDialog target;

  @UiThread
  public BrandPartSuppliersDialog_ViewBinding(BrandPartSuppliersDialog target, View source) {
    this.target = target;

    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_allCount, "field 'tvAllCount'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvArchTip = Utils.findRequiredViewAsType(source, R.id.tv_archTip, "field 'tvArchTip'", TextView.class);
    target.llArch = Utils.findRequiredViewAsType(source, R.id.ll_arch, "field 'llArch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartSuppliersDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any repeat call hits the guard above.
    this.target = null;

    target.tvAllCount = null;
    target.rv = null;
    target.tvArchTip = null;
    target.llArch = null;
  }
}
