/*
 * Binds PicAddView3's four views by id and sends taps on its delete and add buttons to
 * onViewClicked. unbind clears the fields and listeners exactly once.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PicAddView3_ViewBinding implements Unbinder {
  private PicAddView3 target;

  /**
   * These hold the two clickable views so unbind can detach their listeners.
   */
  private View delView;
  private View addView;

  @UiThread
  public PicAddView3_ViewBinding(final PicAddView3 target, View source) {
    this.target = target;

    View view;
    // The picture and its frame only get fields; they have no click handling.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.flPic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'flPic'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    delView = view;
    // Repeated taps that come before the first is handled are dropped, so onDeleteClicked is not
    // fired twice for the same picture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addView = view;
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
    PicAddView3 target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.flPic = null;
    target.ivDel = null;
    target.ivAdd = null;

    // Removing the listeners ends the link from the buttons back to the target.
    delView.setOnClickListener(null);
    delView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
