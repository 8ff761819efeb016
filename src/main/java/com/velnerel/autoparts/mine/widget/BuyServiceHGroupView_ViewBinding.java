/*
 * Binds the horizontal group view's title, recommendation row, RecyclerView and info icon from its
 * layout. It also routes taps on the info icon to onViewClicked through a debouncing listener.
 * unbind clears the fields and detaches that listener, so the icon stops calling back into a
 * released group.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BuyServiceHGroupView_ViewBinding implements Unbinder {
  private BuyServiceHGroupView target;

  private View ivInfoView;

  @UiThread
  public BuyServiceHGroupView_ViewBinding(final BuyServiceHGroupView target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llRecommed = Utils.findRequiredViewAsType(source, R.id.ll_recommed, "field 'llRecommed'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    // The icon is kept in its own field so that unbind can remove the listener even after
    // target.ivInfo has been nulled.
    ivInfoView = view;
    // A debouncing listener drops taps that arrive while a previous tap is still being handled, so
    // rapid taps do not trigger onViewClicked twice.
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
    BuyServiceHGroupView target = this.target;
    // A repeated unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llRecommed = null;
    target.rv = null;
    target.ivInfo = null;

    // Removing the listener breaks the reference from the icon back to the group through the
    // anonymous listener.
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
  }
}
