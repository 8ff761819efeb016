/*
 * Binds the tip dialog's message and OK views and routes a debounced OK click to its no-argument
 * onViewClicked, which closes the dialog. unbind clears both fields and detaches the listener.
 */
package com.velnerel.autoparts.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class IntegralConvertTipDialog_ViewBinding implements Unbinder {
  private IntegralConvertTipDialog target;

  /**
   * Held only so unbind can remove the OK click listener.
   */
  private View view2131231286;

  @UiThread
  public IntegralConvertTipDialog_ViewBinding(IntegralConvertTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The OK view is looked up once and reused for both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131231286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because the first one nulls target.
    IntegralConvertTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.tvOk = null;

    view2131231286.setOnClickListener(null);
    view2131231286 = null;
  }
}
