/*
 * Looks up every view of a price search result row inside the given root view and stores it in the
 * matching field of the holder, and unbind later sets those fields back to null. The constructor
 * fills all fields at once, and unbind may run only once per binding because it drops its holder
 * reference and throws on a second call.
 */
package com.velnerel.autoparts.product.adapter;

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

public class PriceSearchResultListAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind, and null afterwards is how a repeated unbind
   * is detected.
   */
  private PriceSearchResultListAdapter.ViewHodler target;

  @UiThread
  public PriceSearchResultListAdapter$ViewHodler_ViewBinding(PriceSearchResultListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field in the quoted description if the
    // id is missing from the row layout or the view has another type, so the layout and the field
    // types must agree.
    target.flAdd = Utils.findRequiredViewAsType(source, R.id.fl_add, "field 'flAdd'", FrameLayout.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.idinfo = Utils.findRequiredViewAsType(source, R.id.idinfo, "field 'idinfo'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The divider field is a plain View, so it is looked up without a type check.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvSelPrice = Utils.findRequiredViewAsType(source, R.id.tv_selPrice, "field 'tvSelPrice'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buyPrice, "field 'tvBuyPrice'", TextView.class);
    target.llDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'llDes'", LinearLayout.class);
    target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    target.llTihuan = Utils.findRequiredViewAsType(source, R.id.ll_tihuan, "field 'llTihuan'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.flCopy = Utils.findRequiredViewAsType(source, R.id.fl_copy, "field 'flCopy'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied and cleared before the fields are reset, so a second unbind finds
    // null and throws instead of clearing twice.
    PriceSearchResultListAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAdd = null;
    target.ivAdd = null;
    target.tvName = null;
    target.tvVin = null;
    target.tvCopy = null;
    target.idinfo = null;
    target.tvTip = null;
    target.vLine = null;
    target.tvSelPrice = null;
    target.tvBuyPrice = null;
    target.llDes = null;
    target.tvReplace = null;
    target.llTihuan = null;
    target.llRoot = null;
    target.flCopy = null;
  }
}
