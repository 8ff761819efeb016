/*
 * Fills the view fields of CarInfoListAdapter.HeaderViewHodler from an inflated header layout and
 * clears them again. ButterKnife.bind on such a holder builds this binder, and its constructor
 * looks up each field's view by id under source. unbind then drops the holder and nulls the same
 * fields, and may run only once.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarInfoListAdapter$HeaderViewHodler_ViewBinding implements Unbinder {
  private CarInfoListAdapter.HeaderViewHodler target;

  @UiThread
  public CarInfoListAdapter$HeaderViewHodler_ViewBinding(CarInfoListAdapter.HeaderViewHodler target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view is not of the given class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoListAdapter.HeaderViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvVin = null;
    target.tvCopy = null;
    target.ivCar = null;
    target.rlInfo = null;
  }
}
