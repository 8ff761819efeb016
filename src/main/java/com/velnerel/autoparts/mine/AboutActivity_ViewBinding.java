/*
 * Wires AboutActivity's views to the inflated layout and routes debounced clicks to its two
 * onViewClicked overloads. The constructor looks up each required view by id and keeps the views
 * whose listeners must later be cleared. unbind nulls the activity fields and detaches those
 * listeners, so the views no longer hold the activity.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewTvVersion;

  private View viewFlDes;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    viewTvVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // tv_version goes to the no-argument overload, which runs the upgrade check, while fl_des
        // goes to the overload that takes the clicked view.
        target.onViewClicked();
      }
    });
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    view = Utils.findRequiredView(source, R.id.fl_des, "method 'onViewClicked'");
    viewFlDes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.xtb = null;

    viewTvVersion.setOnClickListener(null);
    viewTvVersion = null;
    viewFlDes.setOnClickListener(null);
    viewFlDes = null;
  }
}
