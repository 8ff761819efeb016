/*
 * Finds nine views of CarBrandTypeSelectActivity's layout by id and assigns them to its fields;
 * unbind sets them back to null. No click listeners are bound, so unbinding only clears fields. It
 * may run only once.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class CarBrandTypeSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as released.
   */
  private CarBrandTypeSelectActivity target;

  @UiThread
  public CarBrandTypeSelectActivity_ViewBinding(CarBrandTypeSelectActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or its view has another type; the
    // description names the field in that error.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The hsv id is bound as a LinearLayout, so that view in the layout must be a LinearLayout; sv
    // is the HorizontalScrollView.
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", HorizontalScrollView.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.etFilter = Utils.findRequiredViewAsType(source, R.id.et_filter, "field 'etFilter'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandTypeSelectActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.tip = null;
    target.ivIcon = null;
    target.tvTip = null;
    target.rv = null;
    target.tvName = null;
    target.hsv = null;
    target.sv = null;
    target.xtb = null;
    target.etFilter = null;
  }
}
