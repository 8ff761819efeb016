/*
 * Binds a MaintainHistoryAdapter title row holder to its layout and releases it on unbind. The
 * constructor takes the holder and the inflated row, looks up each of the six views by resource id
 * and writes it into the holder's matching field; unbind clears the same six fields.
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

public class MaintainHistoryAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MaintainHistoryAdapter.TitleViewHolder target;

  @UiThread
  public MaintainHistoryAdapter$TitleViewHolder_ViewBinding(
      MaintainHistoryAdapter.TitleViewHolder target, View source) {
    this.target = target;

    // findRequiredView returns the view without a cast; the two line fields are declared as plain
    // View, so none is needed, unlike the icon, container and text lookups.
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
    MaintainHistoryAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail with the exception above rather than clear
    // the holder twice.
    this.target = null;

    target.vLineTop = null;
    target.ivClock = null;
    target.vLineDown = null;
    target.llIcon = null;
    target.tvTitle = null;
    target.tvYear = null;
  }
}
