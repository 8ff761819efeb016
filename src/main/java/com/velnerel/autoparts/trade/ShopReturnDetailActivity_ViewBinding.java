/*
 * Connects the views of the return detail screen's layout to the fields of a
 * ShopReturnDetailActivity and later disconnects them. The constructor finds each view by resource
 * id in the given root, checks its type and stores it on the activity. Eight of those views also
 * get a click listener that forwards to the activity's onViewClicked. The same eight views are
 * kept in fields here so that unbind can remove their listeners after nulling every activity
 * field. The constructor runs once before unbind, and unbind may run only once.
 */
package com.velnerel.autoparts.trade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class ShopReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ShopReturnDetailActivity target;

  /**
   * These eight fields hold the clickable views only so unbind can clear their listeners;
   * non-clickable views need no such handle.
   */
  private View ivDetailView;
  private View companyNameView;
  private View picView;
  private View image0View;
  private View image1View;
  private View image2View;
  private View image3View;
  private View cancelView;

  /**
   * Must run on the UI thread; any required view that is missing or of the wrong type throws
   * IllegalStateException, leaving the activity partly bound.
   */
  @UiThread
  public ShopReturnDetailActivity_ViewBinding(ShopReturnDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, which is looked up once and then both cast
    // and given a listener.
    View view;
    // findRequiredViewAsType combines the lookup with a type check; the quoted text names the
    // field in the error message if either fails.
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
    target.tvTitle0Txt = Utils.findRequiredViewAsType(source, R.id.tv_title0_txt, "field 'tvTitle0Txt'", TextView.class);
    target.llTitle0 = Utils.findRequiredViewAsType(source, R.id.ll_title0, "field 'llTitle0'", LinearLayout.class);
    // Fields declared as plain View need no cast, so only the lookup is done.
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle1Txt = Utils.findRequiredViewAsType(source, R.id.tv_title1_txt, "field 'tvTitle1Txt'", TextView.class);
    target.llTitle1 = Utils.findRequiredViewAsType(source, R.id.ll_title1, "field 'llTitle1'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle2Txt = Utils.findRequiredViewAsType(source, R.id.tv_title2_txt, "field 'tvTitle2Txt'", TextView.class);
    target.llTitle2 = Utils.findRequiredViewAsType(source, R.id.ll_title2, "field 'llTitle2'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.vDot = Utils.findRequiredView(source, R.id.v_dot, "field 'vDot'");
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", RelativeLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateTip = Utils.findRequiredViewAsType(source, R.id.tv_state_tip, "field 'tvStateTip'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.vDLine = Utils.findRequiredView(source, R.id.v_d_line, "field 'vDLine'");
    target.vDot2 = Utils.findRequiredView(source, R.id.v_dot2, "field 'vDot2'");
    target.rlDot2 = Utils.findRequiredViewAsType(source, R.id.rl_dot2, "field 'rlDot2'", RelativeLayout.class);
    target.tvState0 = Utils.findRequiredViewAsType(source, R.id.tv_state0, "field 'tvState0'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    // The description names both the field and the click method because this one lookup serves
    // both bindings.
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'ivDetail' and method 'onViewClicked'");
    // castView only checks and narrows the type of the view already found, so no second lookup is
    // done.
    target.ivDetail = Utils.castView(view, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    ivDetailView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click's dispatch
    // has finished, so a double tap opens at most one screen or request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method and pass the clicked view, which is the only
        // thing that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as ivDetail: one lookup, a checked cast, a stored handle and a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName' and method 'onViewClicked'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_companyName, "field 'tvCompanyName'", TextView.class);
    companyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The picture view is clickable too and follows the same four steps.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text fields for the part's details; none of them takes clicks.
    target.tvTh = Utils.findRequiredViewAsType(source, R.id.tv_th, "field 'tvTh'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvInfo0 = Utils.findRequiredViewAsType(source, R.id.tv_info0, "field 'tvInfo0'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_info1, "field 'tvInfo1'", TextView.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    target.tvInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_info3, "field 'tvInfo3'", TextView.class);
    target.tvInfo4 = Utils.findRequiredViewAsType(source, R.id.tv_info4, "field 'tvInfo4'", TextView.class);
    // The four evidence images ivImage0 to ivImage3 are each bound and given their own listener
    // and handle, one after another.
    view = Utils.findRequiredView(source, R.id.iv_image0, "field 'ivImage0' and method 'onViewClicked'");
    target.ivImage0 = Utils.castView(view, R.id.iv_image0, "field 'ivImage0'", ImageView.class);
    image0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image1, "field 'ivImage1' and method 'onViewClicked'");
    target.ivImage1 = Utils.castView(view, R.id.iv_image1, "field 'ivImage1'", ImageView.class);
    image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image2, "field 'ivImage2' and method 'onViewClicked'");
    target.ivImage2 = Utils.castView(view, R.id.iv_image2, "field 'ivImage2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image3, "field 'ivImage3' and method 'onViewClicked'");
    target.ivImage3 = Utils.castView(view, R.id.iv_image3, "field 'ivImage3'", ImageView.class);
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The cancel button is the last clickable view; its handle cancelView is cleared last in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    // rlContent is the final required view; if any lookup above throws, this line and the rest are
    // never reached.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  /**
   * Tears down the bindings; overriding classes must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShopReturnDetailActivity target = this.target;
    // A second call finds target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is used below so the field can be cleared first, marking the binding as
    // released even if a later step fails.
    this.target = null;

    // Every field set in the constructor is nulled so the activity no longer holds views of its
    // discarded layout.
    target.xtb = null;
    target.tvTitle0 = null;
    target.tvTitle0Txt = null;
    target.llTitle0 = null;
    target.line0 = null;
    target.tvTitle1 = null;
    target.tvTitle1Txt = null;
    target.llTitle1 = null;
    target.line1 = null;
    target.tvTitle2 = null;
    target.tvTitle2Txt = null;
    target.llTitle2 = null;
    target.llTitle = null;
    target.vDot = null;
    target.llDot = null;
    target.tvState = null;
    target.tvStateTip = null;
    target.llContainer = null;
    target.vDLine = null;
    target.vDot2 = null;
    target.rlDot2 = null;
    target.tvState0 = null;
    target.llDetail = null;
    target.ivDetail = null;
    target.tvCompanyName = null;
    target.ivPic = null;
    target.tvTh = null;
    target.tvPrice = null;
    target.tvOe = null;
    target.tvName = null;
    target.tvCount = null;
    target.llName = null;
    target.tvBrandName = null;
    target.tvPinzhi = null;
    target.llLabel = null;
    target.tvDes = null;
    target.tvInfo0 = null;
    target.tvInfo1 = null;
    target.tvInfo2 = null;
    target.tvInfo3 = null;
    target.tvInfo4 = null;
    target.ivImage0 = null;
    target.ivImage1 = null;
    target.ivImage2 = null;
    target.ivImage3 = null;
    target.tvTip = null;
    target.tvCancel = null;
    target.llBottom = null;
    target.loading = null;
    target.llPic = null;
    target.rlContent = null;

    // Listeners hold the activity through target, so removing them lets views outlive this binding
    // without keeping the activity alive.
    ivDetailView.setOnClickListener(null);
    ivDetailView = null;
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    picView.setOnClickListener(null);
    picView = null;
    image0View.setOnClickListener(null);
    image0View = null;
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    image3View.setOnClickListener(null);
    image3View = null;
    cancelView.setOnClickListener(null);
    // After this, all eight handles are null and the object holds no references.
    cancelView = null;
  }
}
