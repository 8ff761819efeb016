/*
 * Binds the settings screen's views onto a SettingActivity and sends clicks on seven views to its
 * single onViewClicked handler. The constructor looks up each view by id inside the given source
 * view and assigns it to the activity's field. For each clickable view it also keeps a private
 * reference, so unbind can later detach that view's listener. unbind may run only once after
 * construction: it nulls the activity's fields, removes the seven click listeners and drops this
 * binder's reference to the activity.
 */
package com.velnerel.autoparts.mine;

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
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.widget.RoundImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SettingActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners. unbind nulls the
   * activity's own fields first, so those fields can no longer be used for that step.
   */
  private View rlPhotoView;
  private View rlCompanyNameView;
  private View rlNameView;
  private View rlPwdView;
  private View rlQqView;
  private View rlWeixinView;
  private View tvExitView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException, named by the quoted description, if the
    // id is missing from source or the view has another type. A layout that lacks any of these ids
    // therefore fails here rather than later on a null field.
    target.ivRightItem0 = Utils.findRequiredViewAsType(source, R.id.iv_right_item0, "field 'ivRightItem0'", ImageView.class);
    target.rivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_photo, "field 'rivPhoto'", RoundImageView.class);
    View view;
    // Clickable rows take several steps: find the view once, cast it for the typed activity field,
    // keep the untyped view for unbind, then attach the listener. The description names both the
    // field and the handler because both depend on this id.
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onViewClicked'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    rlPhotoView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once. Every row leads to the same
    // onViewClicked, which must tell the rows apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    target.ivRightItem2 = Utils.findRequiredViewAsType(source, R.id.iv_right_item2, "field 'ivRightItem2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_companyName, "field 'rlCompanyName' and method 'onViewClicked'");
    target.rlCompanyName = Utils.castView(view, R.id.rl_companyName, "field 'rlCompanyName'", RelativeLayout.class);
    rlCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip3 = Utils.findRequiredViewAsType(source, R.id.tv_tip3, "field 'tvTip3'", TextView.class);
    target.ivRightItem3 = Utils.findRequiredViewAsType(source, R.id.iv_right_item3, "field 'ivRightItem3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_Name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = Utils.castView(view, R.id.rl_Name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip4 = Utils.findRequiredViewAsType(source, R.id.tv_tip4, "field 'tvTip4'", TextView.class);
    target.ivRightItem4 = Utils.findRequiredViewAsType(source, R.id.iv_right_item4, "field 'ivRightItem4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onViewClicked'");
    target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip5 = Utils.findRequiredViewAsType(source, R.id.tv_tip5, "field 'tvTip5'", TextView.class);
    target.ivRightItem5 = Utils.findRequiredViewAsType(source, R.id.iv_right_item5, "field 'ivRightItem5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qq, "field 'rlQq' and method 'onViewClicked'");
    target.rlQq = Utils.castView(view, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    rlQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip6 = Utils.findRequiredViewAsType(source, R.id.tv_tip6, "field 'tvTip6'", TextView.class);
    target.ivRightItem6 = Utils.findRequiredViewAsType(source, R.id.iv_right_item6, "field 'ivRightItem6'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weixin, "field 'rlWeixin' and method 'onViewClicked'");
    target.rlWeixin = Utils.castView(view, R.id.rl_weixin, "field 'rlWeixin'", RelativeLayout.class);
    rlWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The exit text is the only clickable view here that is a TextView rather than a
    // RelativeLayout row. It still goes to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views follow. They get no listener, so they have no private copy to clear in
    // unbind.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserPwd = Utils.findRequiredViewAsType(source, R.id.tv_userPwd, "field 'tvUserPwd'", TextView.class);
    target.tvUserQQ = Utils.findRequiredViewAsType(source, R.id.tv_userQQ, "field 'tvUserQQ'", TextView.class);
    target.tvUserWeixin = Utils.findRequiredViewAsType(source, R.id.tv_userWeixin, "field 'tvUserWeixin'", TextView.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws, rather than clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields and listeners, so the guard above still fires on a later call even
    // if a step below throws.
    this.target = null;

    // Nulling the activity's fields releases the view objects and makes any use of them after
    // unbind surface as a NullPointerException.
    target.ivRightItem0 = null;
    target.rivPhoto = null;
    target.rlPhoto = null;
    target.tvTip2 = null;
    target.ivRightItem2 = null;
    target.rlCompanyName = null;
    target.tvTip3 = null;
    target.ivRightItem3 = null;
    target.rlName = null;
    target.tvTip4 = null;
    target.ivRightItem4 = null;
    target.rlPwd = null;
    target.tvTip5 = null;
    target.ivRightItem5 = null;
    target.rlQq = null;
    target.tvTip6 = null;
    target.ivRightItem6 = null;
    target.rlWeixin = null;
    target.tvExit = null;
    target.tvNumber = null;
    target.tvCompanyName = null;
    target.tvUserName = null;
    target.tvUserPwd = null;
    target.tvUserQQ = null;
    target.tvUserWeixin = null;
    target.xtb = null;
    target.ivHead = null;

    // Each anonymous listener captures target, so a listener left on its view would keep the
    // activity reachable from the view tree.
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlCompanyNameView.setOnClickListener(null);
    rlCompanyNameView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlQqView.setOnClickListener(null);
    rlQqView = null;
    rlWeixinView.setOnClickListener(null);
    rlWeixinView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
