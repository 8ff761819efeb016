/*
 * Connects PicAddView's annotated fields and click handler to the views in its inflated layout.
 * The constructor looks up each required id, casts the view to the field's type and stores it. The
 * two clickable views also get debouncing listeners that pass the clicked view to onViewClicked,
 * which is how that method tells delete from add by id. unbind undoes all of this, and only once.
 */
package com.velnerel.autoparts.enquiry.widget;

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
   * Kept apart from the target's fields so unbind can still detach the listener after those fields
   * are nulled.
   */
  private View viewIvDel;

  private View viewIvAdd;

  @UiThread
  public PicAddView_ViewBinding(final PicAddView target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.flPic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'flPic'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicAddView target = this.target;
    // target doubles as the bound flag. It is cleared on the first unbind, so a second call throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.flPic = null;
    target.ivDel = null;
    target.ivAdd = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
  }
}
