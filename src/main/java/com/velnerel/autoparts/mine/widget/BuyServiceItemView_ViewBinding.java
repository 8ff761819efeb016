/*
 * Fills BuyServiceItemView's fifteen view fields from an inflated layout and clears them again on
 * unbind. The constructor looks up each id under source and checks the view's class. A missing id
 * or a view of the wrong class therefore fails at binding time, with the field named in the
 * message. The fields keep their values until unbind sets them all to null. unbind works only once
 * and throws IllegalStateException on a second call.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BuyServiceItemView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which relies on that to reject a second call.
   */
  private BuyServiceItemView target;

  @UiThread
  public BuyServiceItemView_ViewBinding(BuyServiceItemView target, View source) {
    this.target = target;

    // The tvTitle field is backed by the id R.id.title, so the layout must provide that id rather
    // than a tv_ prefixed one.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldprice = Utils.findRequiredViewAsType(source, R.id.tv_oldprice, "field 'tvOldprice'", TextView.class);
    target.tvOldprice2 = Utils.findRequiredViewAsType(source, R.id.tv_oldprice2, "field 'tvOldprice2'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvDes2 = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDes2'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    // vLine is looked up as a plain View, so no class check is made for it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llNoInput = Utils.findRequiredViewAsType(source, R.id.ll_noInput, "field 'llNoInput'", LinearLayout.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.tvTotalOldprice = Utils.findRequiredViewAsType(source, R.id.tv_totalOldprice, "field 'tvTotalOldprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyServiceItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Once these are null, BuyServiceItemView methods that use the views, such as setSelected,
    // must not be called on the target.
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvOldprice = null;
    target.tvOldprice2 = null;
    target.tvDes = null;
    target.tvDes2 = null;
    target.llAll = null;
    target.vLine = null;
    target.llNoInput = null;
    target.tvEdit = null;
    target.et = null;
    target.tvTotalprice = null;
    target.llPrice = null;
    target.llInput = null;
    target.tvTotalOldprice = null;
  }
}
