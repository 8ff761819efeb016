/*
 * Connects the activity's fields to the views in its layout by id and routes taps on five of those
 * views to onViewClicked. The constructor looks each view up and casts it to the field's type,
 * failing with the given description if a required view is missing. Clickable views are also kept
 * in their own fields so that unbind can detach their listeners. unbind then clears every field
 * and listener, and it may run only once.
 */
package com.velnerel.autoparts.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.enquiry.widget.PicAddLayout;
import com.velnerel.autoparts.widget.FullScreenLoadView;

/**
 * Binder for PublishEnquiryAddActivity; creating it binds, and unbind() releases.
 */
public class PublishEnquiryAddActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which is how a second unbind is detected.
   */
  private PublishEnquiryAddActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View viewIvBack;

  private View viewTvBack;

  private View viewTvSave;

  private View viewLlAddParts;

  private View viewTvParttype;

  @UiThread
  public PublishEnquiryAddActivity_ViewBinding(final PublishEnquiryAddActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as the ivBack field and as a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in a single step.
    target.tbRlTool = Utils.findRequiredViewAsType(source, R.id.tb_rl_tool, "field 'tbRlTool'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_parttype, "field 'tvParttype' and method 'onViewClicked'");
    target.tvParttype = Utils.castView(view, R.id.tv_parttype, "field 'tvParttype'", TextView.class);
    viewTvParttype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPartsC = Utils.findRequiredViewAsType(source, R.id.ll_parts_c, "field 'llPartsC'", LinearLayout.class);
    target.pal = Utils.findRequiredViewAsType(source, R.id.pal, "field 'pal'", PicAddLayout.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.llSimple = Utils.findRequiredViewAsType(source, R.id.ll_simple, "field 'llSimple'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_addParts, "field 'llAddParts' and method 'onViewClicked'");
    target.llAddParts = Utils.castView(view, R.id.ll_addParts, "field 'llAddParts'", LinearLayout.class);
    viewLlAddParts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", FullScreenLoadView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishEnquiryAddActivity target = this.target;
    // A second call throws, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the view tree.
    target.ivBack = null;
    target.tvBack = null;
    target.tbRlTool = null;
    target.tvParttype = null;
    target.llPartsC = null;
    target.pal = null;
    target.etMemo = null;
    target.llSimple = null;
    target.llAddParts = null;
    target.tvSave = null;
    target.llRoot = null;
    target.sv = null;
    target.loadview = null;
    target.tvSn = null;

    // Listeners are removed so the views no longer call back into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvParttype.setOnClickListener(null);
    viewTvParttype = null;
    viewLlAddParts.setOnClickListener(null);
    viewLlAddParts = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
