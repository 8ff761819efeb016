/*
 * Connects OrderActivity's fields and click handler to its layout. The constructor looks up each
 * required view by id and stores it in the activity's field, and unbind later clears those fields.
 * The share icon and the bottom bar both forward clicks to onViewClicked through debouncing
 * listeners. The binding keeps those two views so unbind can remove their listeners, and unbind
 * may run only once.
 */
package com.velnerel.autoparts.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View bottomView;

  private View shareView;

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_allCount, "field 'tvAllCount'", TextView.class);
    // The same view serves as the ivShare field and as the click target, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap does not open two share screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    // rl_bottom has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onViewClicked'");
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivSelect = null;
    target.tvAllCount = null;
    target.ivShare = null;
    target.xtb = null;

    shareView.setOnClickListener(null);
    shareView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
  }
}
