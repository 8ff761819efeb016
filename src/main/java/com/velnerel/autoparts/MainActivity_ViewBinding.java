/*
 * Wires MainActivity's views for ButterKnife. The constructor looks up each required view in
 * source and stores the typed ones in the activity's fields. It also routes clicks on the four
 * tabs and ll_scan to onNavClicked through debouncing listeners. The clicked views are kept here
 * so unbind can detach their listeners, and unbind clears the activity's fields; it may run only
 * once.
 */
package com.velnerel.autoparts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private MainActivity target;

  private View viewTvHome;

  private View viewTvQingdan;

  private View viewTvMe;

  private View viewTvSee;

  private View viewLlScan;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local is reused for every clicked view, and each value is copied into its own field
    // before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onNavClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    viewTvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qingdan, "field 'tvQingdan' and method 'onNavClicked'");
    target.tvQingdan = Utils.castView(view, R.id.tv_qingdan, "field 'tvQingdan'", TextView.class);
    viewTvQingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMe' and method 'onNavClicked'");
    target.tvMe = Utils.castView(view, R.id.tv_me, "field 'tvMe'", TextView.class);
    viewTvMe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClicked(p0);
      }
    });
    // flContent and tvScan only get fields; they have no click listener.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onNavClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    viewTvSee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClicked(p0);
      }
    });
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
    // ll_scan is looked up only to attach the listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onNavClicked'");
    viewLlScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvQingdan = null;
    target.tvMe = null;
    target.flContent = null;
    target.tvSee = null;
    target.tvScan = null;

    // Listeners are removed so the stored views no longer call into the cleared activity.
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvQingdan.setOnClickListener(null);
    viewTvQingdan = null;
    viewTvMe.setOnClickListener(null);
    viewTvMe = null;
    viewTvSee.setOnClickListener(null);
    viewTvSee = null;
    viewLlScan.setOnClickListener(null);
    viewLlScan = null;
  }
}
