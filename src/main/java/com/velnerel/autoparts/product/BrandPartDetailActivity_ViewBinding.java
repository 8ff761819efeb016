/*
 * Connects BrandPartDetailActivity's annotated fields to the views inside source, and sends taps
 * on the three tab labels and the picture to onViewClicked. Each required lookup fails with an
 * exception naming the field, so a missing or wrongly typed view shows up at bind time rather than
 * as a later null. unbind reverses everything, and calling it twice is rejected.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XScrollView;
import com.velnerel.autoparts.widget.XToolbar;

public class BrandPartDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; the null value is how a repeated unbind is detected.
   */
  private BrandPartDetailActivity target;

  /**
   * The clicked views are kept apart from the activity fields so their listeners can still be
   * removed in unbind after the target's fields are nulled.
   */
  private View viewTvType0;

  private View viewTvType1;

  private View viewTvType2;

  private View viewIvPic;

  /**
   * Must run on the UI thread, since it reads views and attaches listeners.
   */
  @UiThread
  public BrandPartDetailActivity_ViewBinding(final BrandPartDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llProp = Utils.findRequiredViewAsType(source, R.id.ll_prop, "field 'llProp'", LinearLayout.class);
    target.llOe = Utils.findRequiredViewAsType(source, R.id.ll_oe, "field 'llOe'", LinearLayout.class);
    target.llFitmodel = Utils.findRequiredViewAsType(source, R.id.ll_fitmodel, "field 'llFitmodel'", LinearLayout.class);
    target.xsv = Utils.findRequiredViewAsType(source, R.id.xsv, "field 'xsv'", XScrollView.class);
    target.llOeC = Utils.findRequiredViewAsType(source, R.id.ll_oe_c, "field 'llOeC'", LinearLayout.class);
    target.llFitmodelC = Utils.findRequiredViewAsType(source, R.id.ll_fitmodel_c, "field 'llFitmodelC'", LinearLayout.class);
    target.llPropC = Utils.findRequiredViewAsType(source, R.id.ll_prop_c, "field 'llPropC'", LinearLayout.class);
    // Looked up as a plain View first, because the same view both fills a field and receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_type0, "field 'tvType0' and method 'onViewClicked'");
    target.tvType0 = Utils.castView(view, R.id.tv_type0, "field 'tvType0'", TextView.class);
    viewTvType0 = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    viewTvType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    viewTvType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llArch = Utils.findRequiredViewAsType(source, R.id.ll_arch, "field 'llArch'", LinearLayout.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.ivBrandIcon = Utils.findRequiredViewAsType(source, R.id.iv_brandIcon, "field 'ivBrandIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    // ivPic is bound in the same two steps as the tabs because tapping it opens the picture
    // preview.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandPartDetailActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view reference held by the activity.
    target.llProp = null;
    target.llOe = null;
    target.llFitmodel = null;
    target.xsv = null;
    target.llOeC = null;
    target.llFitmodelC = null;
    target.llPropC = null;
    target.tvType0 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.llArch = null;
    target.tvBrandName = null;
    target.ivBrandIcon = null;
    target.tvName = null;
    target.tvCode = null;
    target.flContent = null;
    target.ivPic = null;
    target.xtb = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous click listeners.
    viewTvType0.setOnClickListener(null);
    viewTvType0 = null;
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewTvType2.setOnClickListener(null);
    viewTvType2 = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
  }
}
