/*
 * Looks up each bound view of the date dialog by id in the given root and stores it in the
 * dialog's package-visible fields. unbind nulls those fields again and may run only once.
 */
package com.velnerel.autoparts.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.PickerView.WheelView;

public class DateSelectDialog_ViewBinding implements Unbinder {
  private DateSelectDialog target;

  @UiThread
  public DateSelectDialog_ViewBinding(DateSelectDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type; the text argument is used in that error message.
    target.wpYear = Utils.findRequiredViewAsType(source, R.id.wp_year, "field 'wpYear'", WheelView.class);
    target.wpMonth = Utils.findRequiredViewAsType(source, R.id.wp_month, "field 'wpMonth'", WheelView.class);
    target.wpDay = Utils.findRequiredViewAsType(source, R.id.wp_day, "field 'wpDay'", WheelView.class);
    target.wpHour = Utils.findRequiredViewAsType(source, R.id.wp_hour, "field 'wpHour'", WheelView.class);
    target.wpMinute = Utils.findRequiredViewAsType(source, R.id.wp_minute, "field 'wpMinute'", WheelView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectDialog target = this.target;
    // The target is cleared below, so a second unbind throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wpYear = null;
    target.wpMonth = null;
    target.wpDay = null;
    target.wpHour = null;
    target.wpMinute = null;
    target.tvCancel = null;
    target.tvOk = null;
  }
}
