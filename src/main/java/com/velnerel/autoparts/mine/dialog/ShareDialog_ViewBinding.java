/*
 * Connects the share dialog's four clickable views to ShareDialog.onViewClicked and removes those
 * connections again. The constructor finds each view by id under the given source view and keeps a
 * reference to it. It then sets a DebouncingOnClickListener on that view, which passes the clicked
 * view on, so the target tells the four apart by the view it receives. unbind may run once, after
 * construction; a second call throws IllegalStateException because target has already been
 * cleared.
 */
package com.velnerel.autoparts.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private ShareDialog target;

  /**
   * Kept only so unbind can remove this view's listener; the three view fields below serve the
   * same purpose.
   */
  private View viewWx;

  private View viewPy;

  private View viewQq;

  private View viewQqzone;

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source holds no view with this id, and the string names the
    // binding in that failure message.
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onViewClicked'");
    viewWx = view;
    // The debouncing listener ignores a click that comes too soon after another, so a rapid double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_py, "method 'onViewClicked'");
    viewPy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qqzone, "method 'onViewClicked'");
    viewQqzone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so any later call fails at the check above rather than
    // on the nulled view fields.
    this.target = null;

    // Removing the listener drops the anonymous listener's reference to target, which it captured
    // in the constructor.
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewPy.setOnClickListener(null);
    viewPy = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewQqzone.setOnClickListener(null);
    viewQqzone = null;
  }
}
