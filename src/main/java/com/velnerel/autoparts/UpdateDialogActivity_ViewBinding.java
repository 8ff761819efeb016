/*
 * Connects UpdateDialogActivity to its inflated layout. The constructor fills all ten view fields
 * from source and sends clicks on the cancel and OK views to onViewClicked. unbind clears those
 * fields and listeners, and may be called only once.
 */
package com.velnerel.autoparts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateDialogActivity_ViewBinding implements Unbinder {
  private UpdateDialogActivity target;

  /**
   * These view fields are kept only so unbind can remove the listeners from the exact views they
   * were set on.
   */
  private View viewTvCancel;

  private View viewTvOk;

  @UiThread
  public UpdateDialogActivity_ViewBinding(final UpdateDialogActivity target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // line and tvCancelLine are plain View fields, so they need no type check and use
    // findRequiredView alone.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // A single lookup serves both the field and the click binding. castView then checks the type,
    // and the quoted text names both uses in any error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener ignores rapid repeat clicks before handing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llOp = Utils.findRequiredViewAsType(source, R.id.ll_op, "field 'llOp'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvCancelLine = Utils.findRequiredView(source, R.id.tv_cancel_line, "field 'tvCancelLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw the exception above, instead of failing
    // later on the already cleared views.
    this.target = null;

    target.iv = null;
    target.tvVersion = null;
    target.tvTip = null;
    target.tvContent = null;
    target.line = null;
    target.tvCancel = null;
    target.tvOk = null;
    target.llOp = null;
    target.pb = null;
    target.tvCancelLine = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
