/*
 * Binds the description text of the forbidden-notice dialog and routes taps on the OK, cancel and
 * close views to one onViewClicked handler. unbind() clears the field and detaches the three
 * listeners, and it may run only once.
 */
package com.velnerel.autoparts.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ForbiddenDialog_ViewBinding implements Unbinder {
  private ForbiddenDialog target;

  private View okView;
  private View cancelView;
  private View closeView;

  @UiThread
  public ForbiddenDialog_ViewBinding(ForbiddenDialog target, View source) {
    this.target = target;

    View view;
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // Only a click is bound here, not a field, so this binder is the only holder of the view and
    // keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OK, cancel and close all arrive here, and the dialog tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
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
    ForbiddenDialog target = this.target;
    // Calling unbind() twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;

    // Detaching the listeners drops their captured reference to the dialog.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
