/*
 * Wires PicAddView's image, delete and root fields to views found in a source view, and routes
 * clicks on the image and the delete badge to onViewClicked through debouncing listeners. unbind
 * clears the fields and listeners and can run only once.
 */
package com.velnerel.autoparts.widget.pic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PicAddView_ViewBinding implements Unbinder {
  private PicAddView target;

  /**
   * Holds the image view so unbind can remove its click listener.
   */
  private View view2131296662;

  /**
   * Holds the delete badge so unbind can remove its click listener too.
   */
  private View view2131296644;

  @UiThread
  public PicAddView_ViewBinding(final PicAddView target, View source) {
    this.target = target;

    View view;
    // Binding fails here if the inflated layout lacks iv_image, before any field is set.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root frame is bound as a field only; the constructor sets its background, and it gets no
    // click listener.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicAddView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivDel = null;
    target.flRoot = null;

    // Detaching listeners stops them from calling into a view whose bindings were cleared.
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
  }
}
