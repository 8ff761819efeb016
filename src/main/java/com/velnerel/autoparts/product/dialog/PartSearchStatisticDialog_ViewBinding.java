/*
 * Fills the search-statistics dialog's fields: the limit and used counts, the progress bar, the
 * progress text and the root layout. It sends taps on the "extern" text and the close icon to the
 * dialog's onViewClicked. unbind() nulls every bound field and removes both listeners, and a
 * second call throws.
 */
package com.velnerel.autoparts.product.dialog;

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

import com.velnerel.autoparts.R;

public class PartSearchStatisticDialog_ViewBinding implements Unbinder {
  private PartSearchStatisticDialog target;

  private View externView;
  private View closeView;

  @UiThread
  public PartSearchStatisticDialog_ViewBinding(PartSearchStatisticDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming tvLimt if the layout has no tv_limt of type TextView.
    target.tvLimt = Utils.findRequiredViewAsType(source, R.id.tv_limt, "field 'tvLimt'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
    // tvExtern is both a field and a click target, so the view is kept in externView for listener
    // removal later.
    view = Utils.findRequiredView(source, R.id.tv_extern, "field 'tvExtern' and method 'onViewClicked'");
    target.tvExtern = Utils.castView(view, R.id.tv_extern, "field 'tvExtern'", TextView.class);
    externView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound only as a field and has no listener.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler and are told apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSearchStatisticDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLimt = null;
    target.tvUsed = null;
    target.progressBar = null;
    target.tvProcess = null;
    target.tvExtern = null;
    target.llRoot = null;
    target.ivClose = null;

    // Removing the listeners releases the dialog they capture.
    externView.setOnClickListener(null);
    externView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
