/*
 * Connects AdminActivity to its inflated layout. The constructor looks up the toolbar and the two
 * icon views into the activity's fields, and sends clicks on the two rows and the OK view to
 * onViewClicked. unbind undoes all of this and may be called only once.
 */
package com.velnerel.autoparts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.widget.XToolbar;

public class AdminActivity_ViewBinding implements Unbinder {
  private AdminActivity target;

  /**
   * These view fields are kept only so unbind can detach each click listener from the same view it
   * was set on.
   */
  private View viewLlItem0;

  private View viewLlItem1;

  private View viewTvOk;

  @UiThread
  public AdminActivity_ViewBinding(final AdminActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has a
    // different type. The quoted text names the field in that error.
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.ivItem0 = Utils.findRequiredViewAsType(source, R.id.iv_item0, "field 'ivItem0'", ImageView.class);
    target.ivItem1 = Utils.findRequiredViewAsType(source, R.id.iv_item1, "field 'ivItem1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_item0, "method 'onViewClicked'");
    viewLlItem0 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item1, "method 'onViewClicked'");
    viewLlItem1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail with the exception above, rather
    // than with a NullPointerException on the already cleared views.
    this.target = null;

    target.xtb = null;
    target.ivItem0 = null;
    target.ivItem1 = null;

    // The listeners capture the target activity, so they are removed before the view references
    // are dropped.
    viewLlItem0.setOnClickListener(null);
    viewLlItem0 = null;
    viewLlItem1.setOnClickListener(null);
    viewLlItem1 = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
