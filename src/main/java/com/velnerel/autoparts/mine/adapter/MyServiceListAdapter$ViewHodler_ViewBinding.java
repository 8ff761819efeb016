/*
 * Wires a MyServiceListAdapter.ViewHodler to the views of one inflated row and later releases
 * them. ButterKnife.bind in the holder's constructor finds this class by its name and runs its
 * constructor. The constructor looks up each view by id under the row and stores it in the
 * holder's matching field, and unbind nulls those fields again.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class MyServiceListAdapter$ViewHodler_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as released.
   */
  private MyServiceListAdapter.ViewHodler target;

  @UiThread
  public MyServiceListAdapter$ViewHodler_ViewBinding(MyServiceListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup searches only under source and throws an exception naming the field when the id
    // is absent or the view has another type. A layout change therefore shows up when the holder
    // is created, not at first use.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    target.flDate = Utils.findRequiredViewAsType(source, R.id.fl_date, "field 'flDate'", FrameLayout.class);
    // vLine is fetched without a type check because the field is declared as plain View.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyServiceListAdapter.ViewHodler target = this.target;
    // A second unbind call stops here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvContent = null;
    target.tvContent1 = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.flDate = null;
    target.vLine = null;
  }
}
