/*
 * Connects the dialog's six bound fields to views in source and routes taps on the clear icon to
 * onViewClicked. unbind nulls those fields and detaches that click listener. A second unbind
 * throws because target is already null.
 */
package com.velnerel.autoparts.book.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CatalogDialog_ViewBinding implements Unbinder {
  private CatalogDialog target;

  private View delView;

  @UiThread
  public CatalogDialog_ViewBinding(CatalogDialog target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // The clear icon is looked up once and kept in delView so unbind can later remove the click
    // listener installed here.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    delView = view;
    // ButterKnife's debouncing listener ignores a further click until its posted reset has run, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.et = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ivDel = null;
    target.rv = null;

    // Detaching the listener drops the dialog reference that the anonymous listener holds through
    // target.
    delView.setOnClickListener(null);
    delView = null;
  }
}
