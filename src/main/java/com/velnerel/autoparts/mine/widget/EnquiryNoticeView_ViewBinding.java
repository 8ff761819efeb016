/*
 * Connects EnquiryNoticeView's fields to the views found in source and routes taps on the root to
 * onViewClicked. unbind reverses this and may run only once.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class EnquiryNoticeView_ViewBinding implements Unbinder {
  private EnquiryNoticeView target;

  private View llRootView;

  @UiThread
  public EnquiryNoticeView_ViewBinding(final EnquiryNoticeView target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConent = Utils.findRequiredViewAsType(source, R.id.tv_conent, "field 'tvConent'", TextView.class);
    // The root view is also kept here, so unbind can still detach its listener after the target's
    // fields are cleared.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    llRootView = view;
    // A debouncing listener stops rapid repeated taps from each starting the detail screen.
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
    EnquiryNoticeView target = this.target;
    // Because target is set to null right after this check, a second unbind fails with this
    // exception instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvConent = null;
    target.llRoot = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
