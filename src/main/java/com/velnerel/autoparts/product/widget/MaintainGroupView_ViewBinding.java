/*
 * Connects MaintainGroupView's six view fields to the inflated layout and routes clicks on the
 * picture and the root layout to onViewClicked. The two clickable views are kept in fields so that
 * unbind can remove their listeners after clearing the view fields.
 */
package com.velnerel.autoparts.product.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class MaintainGroupView_ViewBinding implements Unbinder {
  private MaintainGroupView target;

  /**
   * Kept only so unbind can detach the listeners it set here.
   */
  private View ivPicClickView;
  private View rlRootClickView;

  @UiThread
  public MaintainGroupView_ViewBinding(final MaintainGroupView target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the click method, because one id serves both.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicClickView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks and then calls doClick, which
    // hands the view to onViewClicked so the switch there can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are only looked up and given no listeners.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvMaingroupName = Utils.findRequiredViewAsType(source, R.id.tv_maingroupName, "field 'tvMaingroupName'", TextView.class);
    target.tvSubgroupName = Utils.findRequiredViewAsType(source, R.id.tv_subgroupName, "field 'tvSubgroupName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    rlRootClickView = view;
    // Uses the same forwarding as the picture, so both ids reach one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainGroupView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw.
    this.target = null;

    target.ivPic = null;
    target.ivRight = null;
    target.tvMaingroupName = null;
    target.tvSubgroupName = null;
    target.tvPosition = null;
    target.rlRoot = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference, so
    // the views no longer point back at the row.
    ivPicClickView.setOnClickListener(null);
    ivPicClickView = null;
    rlRootClickView.setOnClickListener(null);
    rlRootClickView = null;
  }
}
