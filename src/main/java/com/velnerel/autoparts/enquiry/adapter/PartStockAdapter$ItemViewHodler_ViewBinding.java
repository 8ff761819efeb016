/*
 * Connects PartStockAdapter.ItemViewHodler to the views of one stock offer row. The constructor
 * looks up the row's thirteen views by id, checks each one's class and stores it in the matching
 * holder field. unbind clears the same fields, so the holder no longer holds the row's views. The
 * constructor must run first, and unbind may run only once per instance.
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

public class PartStockAdapter$ItemViewHodler_ViewBinding implements Unbinder {
  private PartStockAdapter.ItemViewHodler target;

  @UiThread
  public PartStockAdapter$ItemViewHodler_ViewBinding(PartStockAdapter.ItemViewHodler target,
      View source) {
    this.target = target;

    // If an id is missing from the inflated row, or its view has another class, this lookup throws
    // with the field name in the message, so the row layout and these ids must change together.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvNumb = Utils.findRequiredViewAsType(source, R.id.tv_numb, "field 'tvNumb'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.llNumb = Utils.findRequiredViewAsType(source, R.id.ll_numb, "field 'llNumb'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    target.tvFitmodel = Utils.findRequiredViewAsType(source, R.id.tv_fitmodel, "field 'tvFitmodel'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // R.id.tv_price also appears in the header binding, but each lookup searches only the view it
    // was given, so the row and header prices do not collide.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.tvStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_storeNum, "field 'tvStoreNum'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartStockAdapter.ItemViewHodler target = this.target;
    // This is the same one-shot guard as in the header binding: the target is nulled before the
    // fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, any later use of these fields sees null views, which is why the adapter must
    // not bind this holder afterwards.
    target.ivPic = null;
    target.tvNumb = null;
    target.ivCopy = null;
    target.llNumb = null;
    target.tvBrand = null;
    target.llBrand = null;
    target.tvFitmodel = null;
    target.tvCompanyName = null;
    target.tvAddr = null;
    target.tvPrice = null;
    target.tvPinzhi = null;
    target.tvStoreNum = null;
    target.des = null;
  }
}
