/*
 * Binds the dialog's content layout and routes clicks on the tv_save view to the dialog's
 * onViewClicked. That view is kept in saveView so unbind can detach the listener. Unbind clears
 * both the field and the listener, and it works only once.
 */
package com.velnerel.autoparts.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class KeFuWXCodeDialog_ViewBinding implements Unbinder {
  private KeFuWXCodeDialog target;

  /**
   * Held only to remove the click listener on unbind; the dialog gets no field of its own for this
   * view.
   */
  private View saveView;

  @UiThread
  public KeFuWXCodeDialog_ViewBinding(final KeFuWXCodeDialog target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    saveView = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // calling the dialog until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KeFuWXCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
