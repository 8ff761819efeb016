/*
 * Fills VinSearchResultDialog's title, description, two buttons and close icon from source, and
 * routes clicks on the buttons and the icon to one onViewClicked method that tells them apart by
 * view id. unbind nulls all five fields, detaches the three listeners and throws if called a
 * second time.
 */
package com.velnerel.autoparts.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

/**
 * Binds the views of VinSearchResultDialog's layout to its fields and routes its clicks to it,
 * as ButterKnife's generated code would.
 */
public class VinSearchResultDialog_ViewBinding implements Unbinder {
  private VinSearchResultDialog target;

  private View tvOkView;

  private View tvCancelView;

  /**
   * One kept reference per clickable view; the two text fields have none because they get no
   * listener.
   */
  private View ivCloseView;

  @UiThread
  public VinSearchResultDialog_ViewBinding(final VinSearchResultDialog target, View source) {
    this.target = target;

    View view;
    // Title and description are only looked up and typed, since the dialog rewrites their text for
    // the chosen mode.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close icon shares the button handler; the dialog's switch has no case for it, so it only
    // dismisses.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // Debounced like the buttons, so two quick taps across any of these views deliver one click.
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
    VinSearchResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.ivClose = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
