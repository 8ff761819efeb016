/*
 * Binds PublishEnquiryActivity's view fields to the views of an inflated layout and routes their
 * clicks to one handler. The constructor looks up each view id under source, casts it to the
 * field's type and stores it on the activity. Clickable views also get a debouncing listener that
 * calls target.onViewClicked(v), and each is kept in a private field of this binder. unbind()
 * later clears the activity's fields and detaches every listener, and it may run only once. The
 * constructor must run on the UI thread, after the layout holding all these ids exists under
 * source.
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
import com.velnerel.autoparts.enquiry.widget.VinHistoryView;
import com.velnerel.autoparts.widget.FullScreenLoadView;

/**
 * One instance serves one activity for one layout; it is an Unbinder, so the caller keeps it and
 * calls unbind() when the views are torn down.
 */
public class PublishEnquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); a null value is how unbind() detects that it
   * has already run.
   */
  private PublishEnquiryActivity target;

  /**
   * These view fields hold each clickable view so unbind() can remove its listener; they are
   * needed because the activity's own fields are nulled before the listeners are detached.
   */
  private View viewIvBack;

  private View viewIvScan;

  private View viewTvBack;

  private View viewTvType;

  private View viewLlInvoices;

  private View viewLlAddParts;

  private View viewTvBrand;

  private View viewTvVinsearch;

  private View viewTvLabel0;

  private View viewTvLabel1;

  private View viewTvLabel2;

  private View viewTvLabel3;

  private View viewTvLabel4;

  private View viewLlAddrEmpty;

  private View viewRlAddr;

  private View viewTvSave;

  private View viewTvParttype;

  /**
   * source is the root to search, often the activity's decor view; Butter Knife's lookup throws
   * IllegalStateException naming the field when an id is absent, and the cast throws when the view
   * has another class, so a layout change surfaces here rather than as a later null.
   */
  @UiThread
  public PublishEnquiryActivity_ViewBinding(final PublishEnquiryActivity target, View source) {
    this.target = target;

    // Reused for every clickable view so the same View object can be cast, stored and given a
    // listener without a second lookup.
    View view;
    // The description string exists only for the error message; it must keep naming the field and
    // method, or a missing-view failure points at the wrong place.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Butter Knife's debouncing listener ignores clicks that follow an accepted one until the main
    // thread runs a posted reset, and that flag is shared by all such listeners; for example, a
    // fast double tap on back and save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view in this class forwards here, so onViewClicked must tell them apart
        // by v.getId(); a new clickable id needs a branch there as well as a binding here.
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
    // Bound for field access only, with no listener, so no view field is kept for it and unbind()
    // only nulls the activity field.
    target.tbRlTool = Utils.findRequiredViewAsType(source, R.id.tb_rl_tool, "field 'tbRlTool'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    viewTvType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The VIN entry box is not clickable; only tvVinsearch next to it triggers the handler.
    target.etVin = Utils.findRequiredViewAsType(source, R.id.et_vin, "field 'etVin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_vinsearch, "field 'tvVinsearch' and method 'onViewClicked'");
    target.tvVinsearch = Utils.castView(view, R.id.tv_vinsearch, "field 'tvVinsearch'", TextView.class);
    viewTvVinsearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVintip = Utils.findRequiredViewAsType(source, R.id.tv_vintip, "field 'tvVintip'", TextView.class);
    target.llVin = Utils.findRequiredViewAsType(source, R.id.ll_vin, "field 'llVin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    viewTvBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPartsC = Utils.findRequiredViewAsType(source, R.id.ll_parts_c, "field 'llPartsC'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_addParts, "field 'llAddParts' and method 'onViewClicked'");
    target.llAddParts = Utils.castView(view, R.id.ll_addParts, "field 'llAddParts'", LinearLayout.class);
    viewLlAddParts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInvoices = Utils.findRequiredViewAsType(source, R.id.tv_invoices, "field 'tvInvoices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_invoices, "field 'llInvoices' and method 'onViewClicked'");
    target.llInvoices = Utils.castView(view, R.id.ll_invoices, "field 'llInvoices'", LinearLayout.class);
    viewLlInvoices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Label views 0 to 4 each get their own listener instance but share the one handler, so the
    // handler sees five distinct ids.
    view = Utils.findRequiredView(source, R.id.tv_label0, "field 'tvLabel0' and method 'onViewClicked'");
    target.tvLabel0 = Utils.castView(view, R.id.tv_label0, "field 'tvLabel0'", TextView.class);
    viewTvLabel0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label1, "field 'tvLabel1' and method 'onViewClicked'");
    target.tvLabel1 = Utils.castView(view, R.id.tv_label1, "field 'tvLabel1'", TextView.class);
    viewTvLabel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label2, "field 'tvLabel2' and method 'onViewClicked'");
    target.tvLabel2 = Utils.castView(view, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    viewTvLabel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label3, "field 'tvLabel3' and method 'onViewClicked'");
    target.tvLabel3 = Utils.castView(view, R.id.tv_label3, "field 'tvLabel3'", TextView.class);
    viewTvLabel3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_label4, "field 'tvLabel4' and method 'onViewClicked'");
    target.tvLabel4 = Utils.castView(view, R.id.tv_label4, "field 'tvLabel4'", TextView.class);
    viewTvLabel4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The empty-address row and the filled address row at rlAddr both route to the same handler;
    // which one is visible is left to the activity.
    view = Utils.findRequiredView(source, R.id.ll_addr_empty, "field 'llAddrEmpty' and method 'onViewClicked'");
    target.llAddrEmpty = Utils.castView(view, R.id.ll_addr_empty, "field 'llAddrEmpty'", LinearLayout.class);
    viewLlAddrEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rlAddr' and method 'onViewClicked'");
    target.rlAddr = Utils.castView(view, R.id.rl_addr, "field 'rlAddr'", RelativeLayout.class);
    viewRlAddr = view;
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
    // sv and loadview are looked up but never given listeners here.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", FullScreenLoadView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVininput = Utils.findRequiredViewAsType(source, R.id.ll_vininput, "field 'llVininput'", LinearLayout.class);
    // Custom widget classes: the cast fails unless the layout declares exactly VinHistoryView,
    // PicAddLayout and so on, or a subclass of them.
    target.vinView = Utils.findRequiredViewAsType(source, R.id.vinView, "field 'vinView'", VinHistoryView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llVinhistory = Utils.findRequiredViewAsType(source, R.id.ll_vinhistory, "field 'llVinhistory'", LinearLayout.class);
    target.pal = Utils.findRequiredViewAsType(source, R.id.pal, "field 'pal'", PicAddLayout.class);
    target.llSimple = Utils.findRequiredViewAsType(source, R.id.ll_simple, "field 'llSimple'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_parttype, "field 'tvParttype' and method 'onViewClicked'");
    target.tvParttype = Utils.castView(view, R.id.tv_parttype, "field 'tvParttype'", TextView.class);
    viewTvParttype = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Once the constructor returns, every field listed in unbind() is non-null, because each
    // lookup throws rather than returning null.
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
  }

  /**
   * Annotated CallSuper, so a subclass override must call this method, or its listeners and fields
   * stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishEnquiryActivity target = this.target;
    // A second call finds target already null and throws, so callers must keep the one-call rule.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a throw partway through still leaves this binder marked as unbound.
    this.target = null;

    // After this block any activity code that reads these fields will throw NullPointerException,
    // so the activity must not touch its views after unbinding.
    target.ivBack = null;
    target.tvBack = null;
    target.tbRlTool = null;
    target.tvType = null;
    target.etVin = null;
    target.tvVinsearch = null;
    target.tvVintip = null;
    target.llVin = null;
    target.tvBrand = null;
    target.llPartsC = null;
    target.llAddParts = null;
    target.tvInvoices = null;
    target.llInvoices = null;
    target.tvLabel0 = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;
    target.tvLabel4 = null;
    target.llAddrEmpty = null;
    target.ivRight = null;
    target.tvName = null;
    target.tvDefault = null;
    target.llName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.rlAddr = null;
    target.tvSave = null;
    target.sv = null;
    target.loadview = null;
    target.ivScan = null;
    target.llVininput = null;
    target.vinView = null;
    target.llRoot = null;
    target.llVinhistory = null;
    target.pal = null;
    target.llSimple = null;
    target.tvParttype = null;
    target.etMemo = null;

    // Each listener captures the final target parameter, so clearing this.target alone would not
    // release the activity; removing the listener drops that reference from a view that may still
    // be alive.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvType.setOnClickListener(null);
    viewTvType = null;
    viewTvVinsearch.setOnClickListener(null);
    viewTvVinsearch = null;
    viewTvBrand.setOnClickListener(null);
    viewTvBrand = null;
    viewLlAddParts.setOnClickListener(null);
    viewLlAddParts = null;
    viewLlInvoices.setOnClickListener(null);
    viewLlInvoices = null;
    viewTvLabel0.setOnClickListener(null);
    viewTvLabel0 = null;
    viewTvLabel1.setOnClickListener(null);
    viewTvLabel1 = null;
    viewTvLabel2.setOnClickListener(null);
    viewTvLabel2 = null;
    viewTvLabel3.setOnClickListener(null);
    viewTvLabel3 = null;
    viewTvLabel4.setOnClickListener(null);
    viewTvLabel4 = null;
    viewLlAddrEmpty.setOnClickListener(null);
    viewLlAddrEmpty = null;
    viewRlAddr.setOnClickListener(null);
    viewRlAddr = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    // Listeners are removed in a different order from the one used to bind them; each pair is
    // independent, so the order does not matter.
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewTvParttype.setOnClickListener(null);
    viewTvParttype = null;
  }
}
