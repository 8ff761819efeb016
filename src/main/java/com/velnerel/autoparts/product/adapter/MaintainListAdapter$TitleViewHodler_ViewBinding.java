/*
 * Binds a MaintainListAdapter title row holder to its layout. The constructor takes the holder and
 * the inflated row, finds the main-title container and text, the group layout with its name, and
 * the total-money text by id, and writes each into the holder; unbind clears all five fields.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class MaintainListAdapter$TitleViewHodler_ViewBinding implements Unbinder {
  private MaintainListAdapter.TitleViewHodler target;

  @UiThread
  public MaintainListAdapter$TitleViewHodler_ViewBinding(MaintainListAdapter.TitleViewHodler target,
      View source) {
    // Kept until unbind so the same holder's fields can be cleared later.
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainListAdapter.TitleViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first leaves a released binding that throws on any later unbind.
    this.target = null;

    target.llTitle = null;
    target.tvTitle = null;
    target.tvTotalMoney = null;
    target.tvGroupName = null;
    target.rlGroup = null;
  }
}
