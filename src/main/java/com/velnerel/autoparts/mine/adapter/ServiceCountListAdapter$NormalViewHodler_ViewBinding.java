/*
 * Wires a ServiceCountListAdapter.NormalViewHodler to the seven views of one history row and
 * releases them on unbind. ButterKnife.bind in the holder's constructor runs this constructor. The
 * constructor looks up each view by id under source and assigns it to the holder's field of the
 * same name.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ServiceCountListAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private ServiceCountListAdapter.NormalViewHodler target;

  @UiThread
  public ServiceCountListAdapter$NormalViewHodler_ViewBinding(
      ServiceCountListAdapter.NormalViewHodler target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // flTitle is checked as a RelativeLayout to match the holder's field type, so any other
    // container type at fl_title throws here.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
    // vLine is stored as plain View, so no type check is made.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceCountListAdapter.NormalViewHodler target = this.target;
    // Calling unbind twice throws here because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvCount = null;
    target.flTitle = null;
    target.tvDate = null;
    target.tvCount1 = null;
    target.vLine = null;
  }
}
