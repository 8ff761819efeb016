/*
 * Fills the six view fields of a FitModelAdapter normal row holder from its inflated layout and
 * clears them again on unbind. Each lookup is by resource id and casts to the field's type, and
 * the string names the field so a failed lookup can report which one it was.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class FitModelAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private FitModelAdapter.NormalViewHolder target;

  @UiThread
  public FitModelAdapter$NormalViewHolder_ViewBinding(FitModelAdapter.NormalViewHolder target,
      View source) {
    // The target is kept so unbind can reach the same holder; it is the only state this object
    // holds.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMainGroup = Utils.findRequiredViewAsType(source, R.id.tv_mainGroup, "field 'tvMainGroup'", TextView.class);
    target.tvSubGroup = Utils.findRequiredViewAsType(source, R.id.tv_subGroup, "field 'tvSubGroup'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FitModelAdapter.NormalViewHolder target = this.target;
    // A null target marks an already cleared binding, so a repeated unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivImg = null;
    target.tvYear = null;
    target.tvMainGroup = null;
    target.tvSubGroup = null;
    target.tvSn = null;
  }
}
