/*
 * Fills a history row holder's view fields from its inflated layout, and empties them on `unbind`.
 * The constructor must be given the row's root view, because every lookup searches inside
 * `source`. `target` is nulled before the fields are cleared, so only one `unbind` per binding can
 * succeed.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PartSearchHistoryListAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private PartSearchHistoryListAdapter.NormalViewHodler target;

  @UiThread
  public PartSearchHistoryListAdapter$NormalViewHodler_ViewBinding(PartSearchHistoryListAdapter.NormalViewHodler target,
      View source) {
    this.target = target;

    target.flLine = Utils.findRequiredViewAsType(source, R.id.fl_line, "field 'flLine'", FrameLayout.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // `vLine` is stored as a plain `View` with no type check, since the adapter only toggles its
    // visibility.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSearchHistoryListAdapter.NormalViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `this.target` first makes any repeat `unbind` throw at the null check above rather
    // than run twice.
    this.target = null;

    target.flLine = null;
    target.tvKeyword = null;
    target.tvBrand = null;
    target.tvDate = null;
    target.tvTip = null;
    target.rlRoot = null;
    // Dropping these references lets the row's views be reclaimed even if the holder object lives
    // on.
    target.vLine = null;
  }
}
