/*
 * Connects a CarCyjPositionDialog to its inflated layout. Each required view is looked up by id,
 * cast to its field type and stored on the dialog. The three clickable views get debounced
 * listeners that forward to onViewClicked. unbind reverses all of this and may run only once.
 */
package com.velnerel.autoparts.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;

public class CarCyjPositionDialog_ViewBinding implements Unbinder {
  private CarCyjPositionDialog target;

  /**
   * The clickable views are kept here so unbind can remove their listeners later.
   */
  private View bottomClickView;
  private View closeClickView;
  private View rootClickView;

  @UiThread
  public CarCyjPositionDialog_ViewBinding(CarCyjPositionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // the layout or the view has another type, so layout edits must keep these ids and types.
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", PreviewViewPager.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvCarinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tvCarinfo'", TextView.class);
    target.tvMainGroup = Utils.findRequiredViewAsType(source, R.id.tv_mainGroup, "field 'tvMainGroup'", TextView.class);
    target.tvSubGroup = Utils.findRequiredViewAsType(source, R.id.tv_subGroup, "field 'tvSubGroup'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'llBottom' and method 'onViewClicked'");
    target.llBottom = Utils.castView(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    bottomClickView = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous debounced click has
    // been handled, so a quick double tap produces one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    rootClickView = view;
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
    CarCyjPositionDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImages = null;
    target.tvTip = null;
    target.tvCarinfo = null;
    target.tvMainGroup = null;
    target.tvSubGroup = null;
    target.llBottom = null;
    target.ivClose = null;
    target.llRoot = null;

    // Listeners are removed before the references are dropped, so the views no longer hold a path
    // back to the dialog.
    bottomClickView.setOnClickListener(null);
    bottomClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
