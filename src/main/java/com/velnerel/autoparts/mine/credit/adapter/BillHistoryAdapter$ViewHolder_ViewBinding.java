/*
 * Fills the two view fields of a BillHistoryAdapter.ViewHolder by looking up their ids in the row
 * view. If a view is missing or has the wrong type, the lookup fails. unbind nulls those fields
 * and the stored target.
 */
package com.velnerel.autoparts.mine.credit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BillHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BillHistoryAdapter.ViewHolder target;

  @UiThread
  public BillHistoryAdapter$ViewHolder_ViewBinding(BillHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillHistoryAdapter.ViewHolder target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYear = null;
    target.llItem = null;
  }
}
