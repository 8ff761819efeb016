/*
 * Binds the dialog's wheel and two text views from a source view and routes clicks on both buttons
 * to onViewClicked; unbind reverses every field assignment and listener.
 */
package com.velnerel.autoparts.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.PickerView.WheelView;

public class UserTypeSelectDialog_ViewBinding implements Unbinder {
  private UserTypeSelectDialog target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewCancel;

  private View viewOk;

  @UiThread
  public UserTypeSelectDialog_ViewBinding(final UserTypeSelectDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the source view or the view has the wrong
    // type.
    target.wp = Utils.findRequiredViewAsType(source, R.id.wp, "field 'wp'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewOk = view;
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
    UserTypeSelectDialog target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wp = null;
    target.tvCancel = null;
    target.tvOk = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
  }
}
