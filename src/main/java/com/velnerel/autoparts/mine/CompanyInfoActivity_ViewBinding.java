/*
 * Binds the views of a CompanyInfoActivity layout to that activity's fields, sends clicks on seven
 * of them to its single onViewClicked(View) handler, and undoes both in unbind. The constructor
 * looks up every view in the source hierarchy and writes it into the target. For each clickable
 * view it also keeps the view in a private field of this class, so unbind can later detach the
 * listener from the same view. unbind is meant to be called once, after the constructor has run.
 * It clears the target's view fields first and the listeners second.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.mine.widget.ImageAddShowView;
import com.velnerel.autoparts.widget.FullScreenLoadView;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private CompanyInfoActivity target;
  /**
   * These seven fields hold the clickable views only so unbind can reach them again. They are
   * needed because unbind has already nulled the target's own fields by the time the listeners are
   * removed.
   */
  private View ivBackView;
  private View tvBackView;
  private View tvRightView;
  private View tvCompanyNameView;
  private View tvCompanyAddrView;
  private View ivLicenseView;
  private View tvSaveView;

  /**
   * Must run on the main thread. Every lookup is a required one, so a layout that lacks one of
   * these ids, or declares a view of another type under it, fails here in the constructor. The
   * quoted field text in each call names the field or method that could not be bound.
   */
  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in the same four steps: look it up, cast it into
    // the target field, remember it, and attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled and the main thread has re-enabled clicks. As a result, a fast double tap on any of
    // these views reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners call the same handler and pass it the clicked view, so the activity
        // must tell them apart by view id. The anonymous listener also captures the target, which
        // is what unbind later releases.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and cast in a single step. No reference to them is
    // kept here, because unbind only has to null the target's field for them.
    target.tbRlTool = Utils.findRequiredViewAsType(source, R.id.tb_rl_tool, "field 'tbRlTool'", RelativeLayout.class);
    target.tip0 = Utils.findRequiredViewAsType(source, R.id.tip0, "field 'tip0'", TextView.class);
    target.tvInfoCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_info_companyName, "field 'tvInfoCompanyName'", TextView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    target.tvInfoCode = Utils.findRequiredViewAsType(source, R.id.tv_info_code, "field 'tvInfoCode'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    target.tvInfoCompanyAddr = Utils.findRequiredViewAsType(source, R.id.tv_info_companyAddr, "field 'tvInfoCompanyAddr'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvInfoTip0 = Utils.findRequiredViewAsType(source, R.id.tv_info_tip0, "field 'tvInfoTip0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName' and method 'onViewClicked'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    tvCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvInfoTip1 = Utils.findRequiredViewAsType(source, R.id.tv_info_tip1, "field 'tvInfoTip1'", TextView.class);
    target.etCompanyCode = Utils.findRequiredViewAsType(source, R.id.et_companyCode, "field 'etCompanyCode'", EditText.class);
    target.tvInfoTip2 = Utils.findRequiredViewAsType(source, R.id.tv_info_tip2, "field 'tvInfoTip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_companyAddr, "field 'tvCompanyAddr' and method 'onViewClicked'");
    target.tvCompanyAddr = Utils.castView(view, R.id.tv_companyAddr, "field 'tvCompanyAddr'", TextView.class);
    tvCompanyAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvInfoTip3 = Utils.findRequiredViewAsType(source, R.id.tv_info_tip3, "field 'tvInfoTip3'", TextView.class);
    target.etCompanyAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_companyAddrDetail, "field 'etCompanyAddrDetail'", EditText.class);
    target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RelativeLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cast fails unless the view under this id is an ImageAddShowView.
    target.iasv = Utils.findRequiredViewAsType(source, R.id.iasv, "field 'iasv'", ImageAddShowView.class);
    target.llPicContainer = Utils.findRequiredViewAsType(source, R.id.ll_pic_container, "field 'llPicContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", FullScreenLoadView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivRenzhengOk = Utils.findRequiredViewAsType(source, R.id.iv_renzheng_ok, "field 'ivRenzhengOk'", ImageView.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call super so that all of these fields and listeners are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing starts. A second
    // call therefore throws IllegalStateException instead of running the clearing again.
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer refers to the views once it
    // is unbound.
    target.ivBack = null;
    target.tvBack = null;
    target.tvRight = null;
    target.tbRlTool = null;
    target.tip0 = null;
    target.tvInfoCompanyName = null;
    target.tip1 = null;
    target.tvInfoCode = null;
    target.tip2 = null;
    target.tvInfoCompanyAddr = null;
    target.llInfo = null;
    target.tvInfoTip0 = null;
    target.tvCompanyName = null;
    target.tvInfoTip1 = null;
    target.etCompanyCode = null;
    target.tvInfoTip2 = null;
    target.tvCompanyAddr = null;
    target.tvInfoTip3 = null;
    target.etCompanyAddrDetail = null;
    target.rlDetail = null;
    target.llEdit = null;
    target.ivLicense = null;
    target.iasv = null;
    target.llPicContainer = null;
    target.tvSave = null;
    target.llContent = null;
    target.loadview = null;
    target.tvState = null;
    target.tvTip = null;
    target.ivRenzhengOk = null;
    target.rlState = null;

    // Each listener holds the activity through its captured target. Removing the listener ends
    // that link from the view back to the activity, and the stored view is dropped afterwards.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvCompanyNameView.setOnClickListener(null);
    tvCompanyNameView = null;
    tvCompanyAddrView.setOnClickListener(null);
    tvCompanyAddrView = null;
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
