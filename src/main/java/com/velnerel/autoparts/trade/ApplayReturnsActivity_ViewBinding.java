/*
 * Connects ApplayReturnsActivity's annotated fields to views in its layout and routes clicks on
 * the minus, plus and submit views to onViewClicked. The constructor looks up each view by id in
 * source, casts it to the field's type and assigns it on the target. unbind reverses this by
 * nulling every field and removing the three click listeners, and it may run only once.
 */
package com.velnerel.autoparts.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.enquiry.widget.PicAddLayout;
import com.velnerel.autoparts.widget.XToolbar;

public class ApplayReturnsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which also uses the null as its already-unbound marker.
   */
  private ApplayReturnsActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View jianView;
  private View plusView;
  private View submitView;

  @UiThread
  public ApplayReturnsActivity_ViewBinding(ApplayReturnsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description when the id is absent or the view has
    // another type, so a layout mismatch surfaces at bind time.
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTh = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tvTh'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The view is found once, then cast into the field and given the click handler; the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onViewClicked'");
    target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    jianView = view;
    // DebouncingOnClickListener filters out repeat clicks that come too close together, so a fast
    // double tap on a stepper or on submit is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDcount = Utils.findRequiredViewAsType(source, R.id.tv_dcount, "field 'tvDcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
    target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pal = Utils.findRequiredViewAsType(source, R.id.pal, "field 'pal'", PicAddLayout.class);
    target.etTxt = Utils.findRequiredViewAsType(source, R.id.et_txt, "field 'etTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplayReturnsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.xtb = null;
    target.tvOrderNo = null;
    target.ivPic = null;
    target.tvTh = null;
    target.tvPrice = null;
    target.tvOe = null;
    target.tvName = null;
    target.tvCount = null;
    target.llName = null;
    target.tvBrandName = null;
    target.tvPinzhi = null;
    target.llLabel = null;
    target.tvDes = null;
    target.tvTip = null;
    target.ivJian = null;
    target.tvDcount = null;
    target.ivPlus = null;
    target.pal = null;
    target.etTxt = null;
    target.tvSubmit = null;

    // The click handlers capture the target directly, so they are removed here to stop clicks from
    // reaching it after unbind.
    jianView.setOnClickListener(null);
    jianView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
