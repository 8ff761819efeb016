/*
 * Fills the six view fields of VinSearchHistoryListAdapter.TitleViewHolder by id from an inflated
 * row: the top and bottom line views, the clock icon, the icon column, and the date and year
 * texts. It nulls them again on unbind.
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

public class VinSearchHistoryListAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private VinSearchHistoryListAdapter.TitleViewHolder target;

  @UiThread
  public VinSearchHistoryListAdapter$TitleViewHolder_ViewBinding(
      VinSearchHistoryListAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // The two line views only need to exist. The remaining lookups also cast and throw, naming the
    // field, if the view has another class.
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
    VinSearchHistoryListAdapter.TitleViewHolder target = this.target;
    // The first unbind clears target, so any later call throws rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.vLineTop = null;
    target.ivClock = null;
    target.vLineDown = null;
    target.llIcon = null;
    target.tvTitle = null;
    target.tvYear = null;
  }
}
