/*
 * Wires SubGroupDetailView's view fields and click handling to views found under a source view,
 * and clears them again on unbind. The constructor looks up each required view by ID, casts it to
 * the field's type and stores it in the target. Taps on the OK text and the picture are routed to
 * onViewClicked through a debouncing listener. unbind may run only once: it nulls the fields and
 * detaches both click listeners.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class SubGroupDetailView_ViewBinding implements Unbinder {
  private SubGroupDetailView target;

  /**
   * These views are kept here so unbind can still remove their click listeners after the target's
   * fields are nulled.
   */
  private View tvOkView;
  private View ivPicView;

  @UiThread
  public SubGroupDetailView_ViewBinding(SubGroupDetailView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // Both clickable views share one handler, and onViewClicked tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubGroupDetailView target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.ivPic = null;
    target.tvId = null;
    target.tvName = null;
    target.rv = null;
    target.llRoot = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
  }
}
