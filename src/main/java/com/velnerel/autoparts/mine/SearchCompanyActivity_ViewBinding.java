/*
 * Connects SearchCompanyActivity's fields to views looked up by id in the given root. The clear
 * icon and cancel text get debounced click listeners that both call onViewClicked. unbind() undoes
 * all of this once: it nulls the fields and removes the listeners.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
  private SearchCompanyActivity target;

  /**
   * The clickable views are kept here so that unbind() can still remove their listeners after the
   * target's fields have been nulled.
   */
  private View viewTvCancel;

  private View viewIvClear;

  @UiThread
  public SearchCompanyActivity_ViewBinding(final SearchCompanyActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails with the quoted field description if the id is missing from the
    // layout. A missing id therefore fails at bind time instead of later as a null field.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCompanyActivity target = this.target;
    // A second unbind() throws here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
    target.et = null;
    target.ivClear = null;
    target.tvCancel = null;
    target.rv = null;

    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
