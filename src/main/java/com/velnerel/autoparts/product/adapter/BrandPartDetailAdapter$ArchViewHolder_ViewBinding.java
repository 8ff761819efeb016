/*
 * Fills the section-switch row's view fields and clears them again. The constructor looks up four
 * tab labels and three divider views under the row's item view and stores each in the
 * ArchViewHolder passed in. unbind nulls those same fields. The lookups run when the holder calls
 * ButterKnife.bind in its own constructor, so they happen before the adapter first binds the row.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BrandPartDetailAdapter$ArchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null, which marks the binding as
   * released.
   */
  private BrandPartDetailAdapter.ArchViewHolder target;

  @UiThread
  public BrandPartDetailAdapter$ArchViewHolder_ViewBinding(BrandPartDetailAdapter.ArchViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an exception quoting the given field description if the id is missing
    // from the layout or, for typed lookups, the view has another class, so a layout change breaks
    // row creation instead of a later bind.
    target.tvProp = Utils.findRequiredViewAsType(source, R.id.tv_prop, "field 'tvProp'", TextView.class);
    // The divider fields use the untyped lookup, so any View class in the layout is accepted for
    // them.
    target.lineProp = Utils.findRequiredView(source, R.id.line_prop, "field 'lineProp'");
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.lineOe = Utils.findRequiredView(source, R.id.line_oe, "field 'lineOe'");
    target.tvFitmodel = Utils.findRequiredViewAsType(source, R.id.tv_fitmodel, "field 'tvFitmodel'", TextView.class);
    target.lineFitmodel = Utils.findRequiredView(source, R.id.line_fitmodel, "field 'lineFitmodel'");
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartDetailAdapter.ArchViewHolder target = this.target;
    // Reading into a local before clearing the field lets a second unbind throw, because target is
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProp = null;
    target.lineProp = null;
    target.tvOe = null;
    target.lineOe = null;
    target.tvFitmodel = null;
    target.lineFitmodel = null;
    target.tvInfo = null;
  }
}
