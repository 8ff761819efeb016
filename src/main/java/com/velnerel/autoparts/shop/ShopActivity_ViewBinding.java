/*
 * Binds ShopActivity's view fields to views looked up by id in a source view tree, and sends
 * clicks on ten of those views to the activity's single onViewClicked method. The constructor does
 * all lookups and listener wiring in one pass, so it must run on the UI thread before the activity
 * reads any bound field. unbind undoes this: it nulls every bound field on the activity, removes
 * the click listeners and drops its own references. After that first call the binding is spent,
 * and calling unbind again throws.
 */
package com.velnerel.autoparts.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.velnerel.autoparts.widget.XRecycleView;
import com.velnerel.xhero.widget.AutoNewLineLayout;
import com.velnerel.xhero.widget.ScrollColumnView;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it has
   * already run.
   */
  private ShopActivity target;

  /**
   * Each view that got a click listener is also kept here, because unbind nulls the activity's
   * fields before it detaches the listeners and would otherwise have no way to reach these views.
   */
  private View llKeywordsView;
  private View tvBackView;
  private View tvBrandView;
  private View rlVinView;
  private View ivClearView;
  private View tvCancelView;
  private View labelVinView;
  private View ivClear2View;
  private View ivClearVinView;
  private View tvEnquiryView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target, View source) {
    this.target = target;

    // Scratch holder for each clickable view: it is found untyped first, then cast for the
    // activity field, then saved for unbind and given its listener.
    View view;
    // findRequiredView throws if the id is absent from source; the quoted description is only used
    // to name the field in that error. vStatus needs no cast because its field is a plain View.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both in
    // the error.
    view = Utils.findRequiredView(source, R.id.ll_keywords, "field 'llKeywords' and method 'onViewClicked'");
    target.llKeywords = Utils.castView(view, R.id.ll_keywords, "field 'llKeywords'", LinearLayout.class);
    llKeywordsView = view;
    // The listener captures the activity, so the view holds the activity until unbind clears the
    // listener. The debouncing base class suppresses rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method with the clicked view, so onViewClicked must tell
        // the sources apart from that argument, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    tvBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_carModel, "field 'tvCarModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vin, "field 'rlVin' and method 'onViewClicked'");
    target.rlVin = Utils.castView(view, R.id.rl_vin, "field 'rlVin'", RelativeLayout.class);
    rlVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", XRecycleView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound without listeners; any interaction with them is wired up elsewhere.
    target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", ScrollColumnView.class);
    target.rvtype = Utils.findRequiredViewAsType(source, R.id.rvtype, "field 'rvtype'", RecyclerView.class);
    target.anll = Utils.findRequiredViewAsType(source, R.id.anll, "field 'anll'", AutoNewLineLayout.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.label_vin, "field 'labelVin' and method 'onViewClicked'");
    target.labelVin = Utils.castView(view, R.id.label_vin, "field 'labelVin'", TextView.class);
    labelVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onViewClicked'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
    ivClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clearVin, "field 'ivClearVin' and method 'onViewClicked'");
    target.ivClearVin = Utils.castView(view, R.id.iv_clearVin, "field 'ivClearVin'", ImageView.class);
    ivClearVinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enquiry, "field 'tvEnquiry' and method 'onViewClicked'");
    target.tvEnquiry = Utils.castView(view, R.id.tv_enquiry, "field 'tvEnquiry'", TextView.class);
    tvEnquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups run in order and stop at the first missing id. If that happens, the fields assigned
    // before it stay set and no unbinder is returned.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeat call finds
    // null and throws instead of nulling everything a second time.
    ShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use any bound field. Each one is null and would throw a
    // NullPointerException if dereferenced.
    target.vStatus = null;
    target.tvKeyword = null;
    target.llKeywords = null;
    target.tvBack = null;
    target.tvVin = null;
    target.tvBrand = null;
    target.ivBrand = null;
    target.tvCarModel = null;
    target.rlVin = null;
    target.rvResult = null;
    target.et = null;
    target.ivClear = null;
    target.tvCancel = null;
    target.scv = null;
    target.rvtype = null;
    target.anll = null;
    target.llTip = null;
    target.rvSearch = null;
    target.llSearch = null;
    target.labelVin = null;
    target.ivClear2 = null;
    target.llTab = null;
    target.ivClearVin = null;
    target.tvEnquiry = null;
    target.llEmpty = null;

    // Setting the listener to null breaks the reference from the view to the anonymous listener,
    // and through it to the activity. Nulling the saved field then releases the view from this
    // binding as well.
    llKeywordsView.setOnClickListener(null);
    llKeywordsView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvBrandView.setOnClickListener(null);
    tvBrandView = null;
    rlVinView.setOnClickListener(null);
    rlVinView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    labelVinView.setOnClickListener(null);
    labelVinView = null;
    ivClear2View.setOnClickListener(null);
    ivClear2View = null;
    ivClearVinView.setOnClickListener(null);
    ivClearVinView = null;
    tvEnquiryView.setOnClickListener(null);
    tvEnquiryView = null;
  }
}
