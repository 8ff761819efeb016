/*
 * Fills CarPartsElementPicsDialog's pager, counter, close icon and root fields from source, and
 * routes clicks on the close icon and the root layout to its onViewClicked; unbind clears the
 * fields and both click listeners, and may run only once.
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

/**
 * Binds the views of CarPartsElementPicsDialog's layout to its fields and routes its clicks to it,
 * as ButterKnife's generated code would.
 */
public class CarPartsElementPicsDialog_ViewBinding implements Unbinder {
  private CarPartsElementPicsDialog target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's own
   * fields are nulled.
   */
  private View ivCloseView;

  private View llRootView;

  @UiThread
  public CarPartsElementPicsDialog_ViewBinding(final CarPartsElementPicsDialog target, View source) {
    this.target = target;

    View view;
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", PreviewViewPager.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // Found as a plain View first so the same reference can be cast into the field, kept for
    // unbind and given the click listener; a missing id or wrong type throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    llRootView = view;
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
    CarPartsElementPicsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImages = null;
    target.tvTip = null;
    target.ivClose = null;
    target.llRoot = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
