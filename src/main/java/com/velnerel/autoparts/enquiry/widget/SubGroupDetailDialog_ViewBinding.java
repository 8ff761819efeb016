/*
 * Binds SubGroupDetailDialog's six annotated fields to views found under the given source and
 * attaches debouncing click listeners to tv_ok and iv_pic. Both listeners pass the clicked view to
 * onViewClicked, which switches on its id. The views that carry listeners are kept in their own
 * fields so unbind can detach them after nulling the dialog's fields. unbind works once and throws
 * if called again.
 */
package com.velnerel.autoparts.enquiry.widget;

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

public class SubGroupDetailDialog_ViewBinding implements Unbinder {
  private SubGroupDetailDialog target;

  private View viewTvOk;

  private View viewIvPic;

  @UiThread
  public SubGroupDetailDialog_ViewBinding(final SubGroupDetailDialog target, View source) {
    this.target = target;

    View view;
    // Clickable views are first looked up untyped and cast separately, because the untyped View is
    // the one that gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are for display only and get typed lookups with no listeners.
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubGroupDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.ivPic = null;
    target.tvId = null;
    target.tvName = null;
    target.rv = null;
    target.llRoot = null;

    // Listeners are removed last through the stored views, because the dialog's own fields are
    // already null at this point.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
  }
}
