/*
 * Connects QuotationItemItemView's seven annotated fields to views in its layout and sends taps on
 * the root row to onViewClicked. The constructor looks up and casts each required id. Only the
 * root row gets a debouncing click listener, and it calls the no-argument onViewClicked because
 * only one view triggers it. unbind nulls every field and detaches that listener, and it may run
 * only once.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class QuotationItemItemView_ViewBinding implements Unbinder {
  private QuotationItemItemView target;

  /**
   * Kept so unbind can remove the click listener even after llRoot on the target has been cleared.
   */
  private View viewLlRoot;

  @UiThread
  public QuotationItemItemView_ViewBinding(final QuotationItemItemView target, View source) {
    this.target = target;

    View view;
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvPinzhi = Utils.findRequiredViewAsType(source, R.id.tv_pinzhi, "field 'tvPinzhi'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // The lookup text names both the field and the method, so a missing ll_root is reported
    // against both uses.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    viewLlRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationItemItemView target = this.target;
    // A null target marks a finished unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvPinzhi = null;
    target.tvPrice = null;
    target.tvDes = null;
    target.llRoot = null;
    target.tvCount = null;
    target.tvNoData = null;

    viewLlRoot.setOnClickListener(null);
    viewLlRoot = null;
  }
}
