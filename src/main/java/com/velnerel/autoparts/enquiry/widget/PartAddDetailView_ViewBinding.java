/*
 * Binds PartAddDetailView's close icon and RecyclerView. The close icon is found once, cast into
 * ivClose, kept in viewIvClose and given a listener that calls onViewClicked. unbind clears both
 * fields, detaches that listener and throws if it is called a second time.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PartAddDetailView_ViewBinding implements Unbinder {
  private PartAddDetailView target;

  private View viewIvClose;

  @UiThread
  public PartAddDetailView_ViewBinding(final PartAddDetailView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // rv gets no listener, but its lookup is still required, so a layout without that id fails
    // during binding.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartAddDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rv = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
