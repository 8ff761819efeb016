/*
 * Connects ShopCarActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's fields, and routes clicks on the select icon, select label and
 * submit button to onViewClicked2. unbind reverses this by clearing the fields and click listeners
 * so the views no longer reach the activity, and it may run only once.
 */
package com.velnerel.autoparts.trade;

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
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where its null state marks bindings that are already gone.
   */
  private ShopCarActivity target;

  /**
   * These three are kept only so unbind can detach the click listeners set on them.
   */
  private View ivSelectView;
  private View tvSelectView;
  private View tvSubmitView;

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that message.
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Views with a click binding are found once, cast for the field, then given a listener, so the
    // field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked2'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not run onViewClicked2 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked2'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_totalCount, "field 'tvTotalCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked2'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked2(v);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.rv = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvTotalMoney = null;
    target.tvTotalCount = null;
    target.tvSubmit = null;
    target.loading = null;
    target.llTotal = null;
    target.llEmpty = null;

    // Listeners are removed before the view references are dropped; these views were set in the
    // constructor, so they are non-null here.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
