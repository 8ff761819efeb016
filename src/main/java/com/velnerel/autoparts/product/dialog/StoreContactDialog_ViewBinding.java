/*
 * Connects a StoreContactDialog to its layout. Each required view is found by id and stored on the
 * dialog. The two tabs and the close icon get debounced listeners that forward to onViewClicked.
 * The close icon is wired for clicks only and gets no field. unbind clears the fields and
 * listeners and may run once.
 */
package com.velnerel.autoparts.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class StoreContactDialog_ViewBinding implements Unbinder {
  private StoreContactDialog target;

  private View tvLeftClickView;
  private View tvRightClickView;
  private View closeClickView;

  @UiThread
  public StoreContactDialog_ViewBinding(StoreContactDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field, so the
    // layout must keep these ids.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    // A fast double tap on a tab yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FooterLoadingView.class);
    // The description names only the method, since iv_close has no matching field on the dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeClickView = view;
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
    StoreContactDialog target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llRoot = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.loading = null;

    // Listeners are detached so the views stop referring back to the dialog.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
