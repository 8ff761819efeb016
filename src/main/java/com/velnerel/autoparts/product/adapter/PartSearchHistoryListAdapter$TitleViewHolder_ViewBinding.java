/*
 * Binds a date-header row of the history list: the timeline lines, the clock icon, its container
 * and the title and year texts. `unbind` reverses the lookups. After `unbind`, the binding object
 * is spent and a further call throws.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PartSearchHistoryListAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private PartSearchHistoryListAdapter.TitleViewHolder target;

  @UiThread
  public PartSearchHistoryListAdapter$TitleViewHolder_ViewBinding(PartSearchHistoryListAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    // The two timeline lines are kept as plain views. The adapter only changes their visibility to
    // join headers into a vertical line.
    target.vLineTop = Utils.findRequiredView(source, R.id.v_line_top, "field 'vLineTop'");
    target.ivClock = Utils.findRequiredViewAsType(source, R.id.iv_clock, "field 'ivClock'", ImageView.class);
    target.vLineDown = Utils.findRequiredView(source, R.id.v_line_down, "field 'vLineDown'");
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.ll_icon, "field 'llIcon'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSearchHistoryListAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored holder here is what later `unbind` calls detect as already cleared.
    this.target = null;

    target.vLineTop = null;
    target.ivClock = null;
    target.vLineDown = null;
    target.llIcon = null;
    target.tvTitle = null;
    target.tvYear = null;
  }
}
