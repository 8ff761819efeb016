/*
 * Fills each @BindView field of a header holder by finding its id in the inflated header view, and
 * clears those fields again on unbind. ButterKnife.bind in BaseViewHolder reaches this class
 * through the holder's class name with _ViewBinding appended, passing the holder and its item
 * view. The constructor runs on the UI thread with the view already inflated, and unbind may be
 * called only once per binding.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class DetailAdapter$HeaderViewHodler_ViewBinding implements Unbinder {
  private DetailAdapter.HeaderViewHodler target;

  /**
   * Every lookup is required: a missing id, or a view of another class, makes Utils throw with the
   * quoted field name in its message, so the layout and the holder fields must change together.
   */
  @UiThread
  public DetailAdapter$HeaderViewHodler_ViewBinding(DetailAdapter.HeaderViewHodler target,
      View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvOp = Utils.findRequiredViewAsType(source, R.id.tv_op, "field 'tvOp'", TextView.class);
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCarinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tvCarinfo'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    target.llParts = Utils.findRequiredViewAsType(source, R.id.ll_parts, "field 'llParts'", LinearLayout.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    target.tvNoQoutation = Utils.findRequiredViewAsType(source, R.id.tv_noQoutation, "field 'tvNoQoutation'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAdapter.HeaderViewHodler target = this.target;
    // The target reference doubles as the bound flag; a second unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer references its views, and any later use of its fields reads
    // null.
    target.tvState = null;
    target.tvSn = null;
    target.tvOp = null;
    target.ivBrand = null;
    target.tvVin = null;
    target.tvCarinfo = null;
    target.tvAddr = null;
    target.tvCatalog = null;
    target.tvInvoice = null;
    target.llParts = null;
    target.rlDetail = null;
    target.tvDate = null;
    target.tvDetail = null;
    target.flAdd = null;
    target.tvNoQoutation = null;
    target.llRoot = null;
  }
}
