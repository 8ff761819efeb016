/*
 * Binds OrderFragment's views from its inflated layout by ID and sends clicks on the delete,
 * share, bottom bar and history views to its onViewClicked(View). Clickable views are also kept
 * here so that unbind can remove their listeners. unbind then clears the fragment's view fields
 * and the target reference, and a second call throws.
 */
package com.velnerel.autoparts.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.LoadView;

public class OrderFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private OrderFragment target;

  private View viewTvDel;

  private View viewIvShare;

  private View viewRlBottom;

  /**
   * The history view only takes clicks and is not stored in the fragment, so this field is the
   * only reference to it.
   */
  private View viewTvHistory;

  /**
   * Must be called on the main thread. If any ID is absent from the layout, the lookup throws with
   * the quoted description in its message.
   */
  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    // Each listener captures the fragment and ignores rapid repeat clicks. The fragment tells the
    // four sources apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_allCount, "field 'tvAllCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    viewRlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // statusbar is stored as a plain View, so no cast is needed.
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onViewClicked'");
    viewTvHistory = view;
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
    OrderFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDel = null;
    target.rv = null;
    target.ivSelect = null;
    target.tvAllCount = null;
    target.ivShare = null;
    target.rlBottom = null;
    target.statusbar = null;
    target.loadview = null;

    // Detaching the listeners drops the views' references back to the fragment held by the
    // anonymous listener classes.
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewRlBottom.setOnClickListener(null);
    viewRlBottom = null;
    viewTvHistory.setOnClickListener(null);
    viewTvHistory = null;
  }
}
