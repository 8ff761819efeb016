/*
 * Binds the sixteen view fields of CarPartsDetailListAdapter.ViewHodler to the views of one
 * inflated part row and releases them. ButterKnife.bind on the holder builds this binder, and the
 * constructor resolves each field by id under source. unbind may run only once; it drops the
 * holder and nulls the same fields, so the holder keeps no references to the views.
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

public class CarPartsDetailListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private CarPartsDetailListAdapter.ViewHodler target;

  @UiThread
  public CarPartsDetailListAdapter$ViewHodler_ViewBinding(CarPartsDetailListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // findRequiredView only checks that the view is present, so vSelect, line and vFotter stay
    // plain Views. The typed lookups below also check the class and fail with an error naming the
    // field.
    target.vSelect = Utils.findRequiredView(source, R.id.v_select, "field 'vSelect'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // vAdd is checked as a FrameLayout and flCopy, further down, as a LinearLayout, matching the
    // field types declared in the holder.
    target.vAdd = Utils.findRequiredViewAsType(source, R.id.v_add, "field 'vAdd'", FrameLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.flCopy = Utils.findRequiredViewAsType(source, R.id.fl_copy, "field 'flCopy'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvReplace = Utils.findRequiredViewAsType(source, R.id.tv_replace, "field 'tvReplace'", TextView.class);
    target.llTihuan = Utils.findRequiredViewAsType(source, R.id.ll_tihuan, "field 'llTihuan'", LinearLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.vFotter = Utils.findRequiredView(source, R.id.v_fotter, "field 'vFotter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPartsDetailListAdapter.ViewHodler target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSelect = null;
    target.tvTitle = null;
    target.ivAdd = null;
    target.vAdd = null;
    target.tvNo = null;
    target.tvCopy = null;
    target.flCopy = null;
    target.line = null;
    target.tvPrice = null;
    target.tvCost = null;
    target.llPrice = null;
    target.tvReplace = null;
    target.llTihuan = null;
    target.tvHot = null;
    target.llRoot = null;
    target.vFotter = null;
  }
}
