/*
 * Connects ZxingScanActivity's fields and click handling to its layout. The constructor finds each
 * required view by id, casts it to the field's type and stores it on the target. The four
 * clickable views get a debouncing listener that calls target.onViewClicked. unbind clears those
 * fields and listeners and can run only once per binding.
 */
package com.velnerel.autoparts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZxingScanActivity_ViewBinding implements Unbinder {
  private ZxingScanActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ivBackView;
  private View tvBackView;
  private View tvPicView;
  private View tvFlashView;

  @UiThread
  public ZxingScanActivity_ViewBinding(final ZxingScanActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_top, fl_my_container and re have no click handler, so only their fields are set.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    tvPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_flash, "field 'tvFlash' and method 'onViewClicked'");
    target.tvFlash = Utils.castView(view, R.id.tv_flash, "field 'tvFlash'", TextView.class);
    tvFlashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZxingScanActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.rlTop = null;
    target.tvPic = null;
    target.tvFlash = null;
    target.flMyContainer = null;
    target.re = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvPicView.setOnClickListener(null);
    tvPicView = null;
    tvFlashView.setOnClickListener(null);
    tvFlashView = null;
  }
}
