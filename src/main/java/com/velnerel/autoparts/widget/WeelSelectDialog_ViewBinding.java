/*
 * Connects WeelSelectDialog's annotated fields and click handler to views found in a source view,
 * and releases them again in unbind. Both text views get debouncing click listeners that forward
 * to onViewClicked, so cancel and OK share one handler that tells them apart by view id.
 */
package com.velnerel.autoparts.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.PickerView.WheelView;

public class WeelSelectDialog_ViewBinding implements Unbinder {
  private WeelSelectDialog target;

  /**
   * Kept so unbind can detach the cancel view's click listener.
   */
  private View view2131297139;

  private View view2131297297;

  @UiThread
  public WeelSelectDialog_ViewBinding(final WeelSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so a layout without
    // tv_cancel breaks binding during construction.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wheel is bound as a field only and gets no click listener.
    target.wp = Utils.findRequiredViewAsType(source, R.id.wp, "field 'wp'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeelSelectDialog target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvOk = null;
    target.wp = null;

    // Listeners are removed so the views no longer hold references back into the dialog.
    view2131297139.setOnClickListener(null);
    view2131297139 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
  }
}
