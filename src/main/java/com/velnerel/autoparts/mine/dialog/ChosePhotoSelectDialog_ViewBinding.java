/*
 * Wires the three option views of the photo dialog to its onViewClicked handler and removes those
 * handlers on unbind. Each view is kept in a field only so that unbind can detach its listener
 * later.
 */
package com.velnerel.autoparts.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ChosePhotoSelectDialog_ViewBinding implements Unbinder {
  private ChosePhotoSelectDialog target;

  private View view2131231221;

  private View view2131231206;

  private View view2131231222;

  @UiThread
  public ChosePhotoSelectDialog_ViewBinding(ChosePhotoSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, so the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
    view2131231221 = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap cannot report the option twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onViewClicked'");
    view2131231206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first call nulls target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231221.setOnClickListener(null);
    view2131231221 = null;
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
  }
}
