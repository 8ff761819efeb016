/*
 * Connects PartStockAdapter.HeaderViewHodler to the views of the header layout. The constructor
 * finds each header view by id, checks its class and stores it in the matching holder field.
 * unbind later sets all of those fields back to null. The constructor must run first, and unbind
 * may run only once per instance.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PartStockAdapter$HeaderViewHodler_ViewBinding implements Unbinder {
  private PartStockAdapter.HeaderViewHodler target;

  @UiThread
  public PartStockAdapter$HeaderViewHodler_ViewBinding(PartStockAdapter.HeaderViewHodler target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of a different class, raises an error whose
    // message names the field, so the header layout and these ids must change together.
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCarinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tvCarinfo'", TextView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The EPC button is looked up as a TextView to match its field type; a different widget class
    // in the layout would fail here.
    target.btnEpc = Utils.findRequiredViewAsType(source, R.id.btn_epc, "field 'btnEpc'", TextView.class);
    target.llEpc = Utils.findRequiredViewAsType(source, R.id.ll_epc, "field 'llEpc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartStockAdapter.HeaderViewHodler target = this.target;
    // The target field also serves as the bound flag. It is cleared before the view fields, so a
    // repeated call throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every header field is null, so the holder must not be bound again.
    target.ivBrand = null;
    target.tvVin = null;
    target.tvCarinfo = null;
    target.tvKey = null;
    target.tvOe = null;
    target.tvPrice = null;
    target.btnEpc = null;
    target.llEpc = null;
  }
}
