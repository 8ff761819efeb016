/*
 * Wires the six view fields of CarInfoListAdapter.ItemViewHodler to views found by id in an
 * inflated item layout, and clears them in unbind. The constructor keeps the holder as target.
 * unbind takes it back and nulls target first, so a second call throws, and then nulls each field.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarInfoListAdapter$ItemViewHodler_ViewBinding implements Unbinder {
  private CarInfoListAdapter.ItemViewHodler target;

  @UiThread
  public CarInfoListAdapter$ItemViewHodler_ViewBinding(CarInfoListAdapter.ItemViewHodler target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // llLine and vFooter are typed as plain View, so findRequiredView only checks that each id
    // exists and skips the class check made for the fields above.
    target.llLine = Utils.findRequiredView(source, R.id.ll_line, "field 'llLine'");
    target.vFooter = Utils.findRequiredView(source, R.id.v_footer, "field 'vFooter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoListAdapter.ItemViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvKey = null;
    target.tvValue = null;
    target.llItem = null;
    target.llLine = null;
    target.vFooter = null;
  }
}
