/*
 * Binds the vertical group view's title, root row and info icon, and sends debounced taps on the
 * icon to the group's onViewClicked. unbind nulls the fields and removes the listener, so a
 * released group is no longer reachable from the icon.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BuyServiceVGroupView_ViewBinding implements Unbinder {
  private BuyServiceVGroupView target;

  private View ivInfoView;

  @UiThread
  public BuyServiceVGroupView_ViewBinding(final BuyServiceVGroupView target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    // The icon is kept here so that unbind can detach its listener after the target's ivInfo field
    // is already cleared.
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyServiceVGroupView target = this.target;
    // A repeated unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRoot = null;
    target.ivInfo = null;

    // Detaching the listener stops later taps from calling onViewClicked on the unbound group.
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
  }
}
