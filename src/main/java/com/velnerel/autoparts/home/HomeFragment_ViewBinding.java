/*
 * Binds HomeFragment's view fields to views found by id under a root view, and sends clicks on
 * five of them to the fragment's onViewClicked. The constructor fills every field and attaches
 * debouncing click listeners. It keeps its own references to the five clickable views. unbind
 * later nulls the fragment's fields, detaches those listeners and drops the fragment reference,
 * which leaves the binding unusable afterwards.
 */
package com.velnerel.autoparts.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XScrollView;
import com.velnerel.xhero.widget.AutoNewLineLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, and a null value is also
   * how unbind recognises a second call.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can detach the click listener from this view. The next four fields do the
   * same for their own views.
   */
  private View tvSearchView;

  private View flHistoryView;

  private View tvPartsearchView;

  private View tvBrandsearchView;

  private View tvBaoyangsearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable for the clickable views. Each one is found once, cast into the fragment
    // field, saved in a field here, and then given its listener.
    View view;
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.anll0 = Utils.findRequiredViewAsType(source, R.id.anll_0, "field 'anll0'", AutoNewLineLayout.class);
    target.anll1 = Utils.findRequiredViewAsType(source, R.id.anll_1, "field 'anll1'", AutoNewLineLayout.class);
    target.anll2 = Utils.findRequiredViewAsType(source, R.id.anll_2, "field 'anll2'", AutoNewLineLayout.class);
    target.tvCount0 = Utils.findRequiredViewAsType(source, R.id.tv_count_0, "field 'tvCount0'", TextView.class);
    target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'tvCount1'", TextView.class);
    target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'tvCount2'", TextView.class);
    target.smv = Utils.findRequiredViewAsType(source, R.id.smv, "field 'smv'", SimpleMarqueeView.class);
    // Bound as a plain View with no cast, so the layout may use any view class for this id.
    target.vBgSearch = Utils.findRequiredView(source, R.id.v_bg_search, "field 'vBgSearch'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", TextView.class);
    target.xsv = Utils.findRequiredViewAsType(source, R.id.xsv, "field 'xsv'", XScrollView.class);
    // The description names both the field and the click method, so a missing view produces an
    // error message that mentions both.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", LinearLayout.class);
    tvSearchView = view;
    // The listener ignores a click that comes too soon after another, then passes the clicked view
    // on. All five views share onViewClicked, so the fragment must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_history, "field 'flHistory' and method 'onViewClicked'");
    target.flHistory = Utils.castView(view, R.id.fl_history, "field 'flHistory'", FrameLayout.class);
    flHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_partsearch, "field 'tvPartsearch' and method 'onViewClicked'");
    target.tvPartsearch = Utils.castView(view, R.id.tv_partsearch, "field 'tvPartsearch'", TextView.class);
    tvPartsearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brandsearch, "field 'tvBrandsearch' and method 'onViewClicked'");
    target.tvBrandsearch = Utils.castView(view, R.id.tv_brandsearch, "field 'tvBrandsearch'", TextView.class);
    tvBrandsearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baoyangsearch, "field 'tvBaoyangsearch' and method 'onViewClicked'");
    target.tvBaoyangsearch = Utils.castView(view, R.id.tv_baoyangsearch, "field 'tvBaoyangsearch'", TextView.class);
    tvBaoyangsearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and given no listener, so it needs no field of its own here.
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the field can be cleared at once while the nulling below still
    // reaches the fragment.
    HomeFragment target = this.target;
    // Calling unbind a second time fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.banner = null;
    target.anll0 = null;
    target.anll1 = null;
    target.anll2 = null;
    target.tvCount0 = null;
    target.tvCount1 = null;
    target.tvCount2 = null;
    target.smv = null;
    target.vBgSearch = null;
    target.etInput = null;
    target.xsv = null;
    target.tvSearch = null;
    target.flHistory = null;
    target.tvPartsearch = null;
    target.tvBrandsearch = null;
    target.tvBaoyangsearch = null;
    target.llNotice = null;

    // Detaching the listeners removes the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable once these references are gone.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    flHistoryView.setOnClickListener(null);
    flHistoryView = null;
    tvPartsearchView.setOnClickListener(null);
    tvPartsearchView = null;
    tvBrandsearchView.setOnClickListener(null);
    tvBrandsearchView = null;
    tvBaoyangsearchView.setOnClickListener(null);
    tvBaoyangsearchView = null;
  }
}
