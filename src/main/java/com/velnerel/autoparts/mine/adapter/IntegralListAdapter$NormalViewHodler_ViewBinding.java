/*
 * Connects an entry row holder of the points list to its views: the constructor fills its title,
 * date and count texts and its divider from the row's view tree, and unbind nulls them again, once
 * per instance.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class IntegralListAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private IntegralListAdapter.NormalViewHodler target;

  @UiThread
  public IntegralListAdapter$NormalViewHodler_ViewBinding(IntegralListAdapter.NormalViewHodler target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // The divider is looked up as a plain View with no cast, so any view type carrying this id is
    // accepted.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralListAdapter.NormalViewHodler target = this.target;
    // Throws on a repeated unbind, since target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvCount = null;
    target.vLine = null;
  }
}
