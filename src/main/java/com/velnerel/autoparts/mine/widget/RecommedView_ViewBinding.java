/*
 * Binds RecommedView's check icon, two text views and root row by id, and sends a tap on the row
 * to the no-argument onViewClicked. unbind clears the fields and the row listener and throws if
 * called a second time.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class RecommedView_ViewBinding implements Unbinder {
  private RecommedView target;

  /**
   * The root row is the only clickable view, and it is kept here so unbind can detach its
   * listener.
   */
  private View rootView;

  @UiThread
  public RecommedView_ViewBinding(final RecommedView target, View source) {
    this.target = target;

    View view;
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rootView = view;
    // The tapped view is not passed on, since onViewClicked takes no arguments. Debouncing keeps a
    // quick double tap from toggling the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommedView target = this.target;
    // The check on target means a second unbind fails instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvName = null;
    target.tvDes = null;
    target.rlRoot = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
