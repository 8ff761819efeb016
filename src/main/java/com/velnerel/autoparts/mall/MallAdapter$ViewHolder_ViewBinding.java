/*
 * Fills the six view fields of a MallAdapter row holder by id lookup in the row view, and clears
 * them again on unbind. Each findRequiredViewAsType call throws an exception naming the field when
 * the id is missing or the view has another type, so a layout mismatch shows up as soon as a row
 * is created.
 */
package com.velnerel.autoparts.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.RoundImageView;

public class MallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallAdapter.ViewHolder target;

  @UiThread
  public MallAdapter$ViewHolder_ViewBinding(MallAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.flIcon = Utils.findRequiredViewAsType(source, R.id.fl_icon, "field 'flIcon'", FrameLayout.class);
    target.rivLogo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'rivLogo'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallAdapter.ViewHolder target = this.target;
    // Each binding can be released only once. A second call throws, because target is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.flIcon = null;
    target.rivLogo = null;
    target.tvName = null;
    target.tvAddr = null;
    target.rlRoot = null;
  }
}
