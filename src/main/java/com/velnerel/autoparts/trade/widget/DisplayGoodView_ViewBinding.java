/*
 * Connects DisplayGoodView's annotated fields and its onViewClicked method to the views of the
 * inflated layout, and undoes that link in unbind. The constructor looks up each id in source and
 * casts it to the field's type. For the picture, minus and plus images it also installs a click
 * listener that forwards to onViewClicked. Those three views are kept in fields so unbind can
 * remove their listeners after nulling every bound field.
 */
package com.velnerel.autoparts.trade.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class DisplayGoodView_ViewBinding implements Unbinder {
  private DisplayGoodView target;

  /**
   * Kept only so unbind can clear the listener set on this view; jianView and plusView serve the
   * same purpose.
   */
  private View picView;

  private View jianView;

  private View plusView;

  /**
   * Each findRequiredView call fails with its description string when the id is missing from
   * source, so every id looked up here must exist in the inflated layout.
   */
  @UiThread
  public DisplayGoodView_ViewBinding(DisplayGoodView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    picView = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession and passes on the
    // clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    jianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDcount = Utils.findRequiredViewAsType(source, R.id.tv_dcount, "field 'tvDcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llDcount = Utils.findRequiredViewAsType(source, R.id.ll_dcount, "field 'llDcount'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayGoodView target = this.target;
    // A second unbind throws instead of clearing again, because target is set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvPrice = null;
    target.tvOe = null;
    target.tvName = null;
    target.tvCount = null;
    target.llName = null;
    target.tvBrandName = null;
    target.tvPinzhi = null;
    target.llLabel = null;
    target.tvDes = null;
    target.tvStock = null;
    target.ivJian = null;
    target.tvDcount = null;
    target.ivPlus = null;
    target.llDcount = null;
    target.rlRoot = null;

    // After the fields are cleared, each stored view loses its listener and is nulled, so the
    // binding keeps no reference to any view.
    picView.setOnClickListener(null);
    picView = null;
    jianView.setOnClickListener(null);
    jianView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
