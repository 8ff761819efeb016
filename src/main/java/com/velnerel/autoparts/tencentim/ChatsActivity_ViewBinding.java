/*
 * Looks up, in a root view, the conversation list, status bar placeholder, toolbar, back icon and
 * text, both tab frames, the tab labels and the message badge, and stores them on a ChatsActivity.
 * Clicks on the back icon, the back text and both tab frames all go to the activity's
 * onViewClicked, which tells them apart by view id. unbind undoes this once: it nulls the
 * activity's fields and detaches the four listeners.
 */
package com.velnerel.autoparts.tencentim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XRecycleView;

public class ChatsActivity_ViewBinding implements Unbinder {
  private ChatsActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View viewIvBack;

  private View viewTvBack;

  private View viewFlLeft;

  private View viewFlRight;

  @UiThread
  public ChatsActivity_ViewBinding(final ChatsActivity target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecycleView.class);
    // vStatus is bound as a plain View because the activity only changes its layout params.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tbRlTool = Utils.findRequiredViewAsType(source, R.id.tb_rl_tool, "field 'tbRlTool'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing wrapper drops a click that comes right after another, so a fast double tap
    // does not switch tabs or go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_left, "field 'flLeft' and method 'onViewClicked'");
    target.flLeft = Utils.castView(view, R.id.fl_left, "field 'flLeft'", FrameLayout.class);
    viewFlLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_right, "field 'flRight' and method 'onViewClicked'");
    target.flRight = Utils.castView(view, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    viewFlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // tvMsgCount has no click handler; the activity only shows it, hides it and sets its text.
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msgCount, "field 'tvMsgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatsActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.vStatus = null;
    target.tbRlTool = null;
    target.ivBack = null;
    target.tvBack = null;
    target.flLeft = null;
    target.flRight = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvMsgCount = null;

    // Removing the listeners breaks the links from these views to the activity that run through
    // the anonymous listeners.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewFlLeft.setOnClickListener(null);
    viewFlLeft = null;
    viewFlRight.setOnClickListener(null);
    viewFlRight = null;
  }
}
