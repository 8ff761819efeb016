/*
 * Binds OrderShareActivity's list, toolbar and share icon from the layout and routes share-icon
 * clicks to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener, and throws if it is called a second time.
 */
package com.velnerel.autoparts.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class OrderShareActivity_ViewBinding implements Unbinder {
  private OrderShareActivity target;

  private View shareView;

  @UiThread
  public OrderShareActivity_ViewBinding(final OrderShareActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // ivShare is both a field and a click target, so it is found once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    // Debouncing drops a click that comes too soon after another, so a quick double tap does not
    // start two share requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShareActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivShare = null;
    target.xtb = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
