/*
 * Fills QuotationItemView's six annotated fields from its inflated layout and clears them again on
 * unbind. No click listeners are bound here. The picture click is attached by QuotationItemView
 * itself, so unbind leaves that listener in place.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class QuotationItemView_ViewBinding implements Unbinder {
  private QuotationItemView target;

  @UiThread
  public QuotationItemView_ViewBinding(QuotationItemView target, View source) {
    this.target = target;

    target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tvEnquiry'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvIvCount = Utils.findRequiredViewAsType(source, R.id.tv_ivCount, "field 'tvIvCount'", TextView.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'flImg'", FrameLayout.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationItemView target = this.target;
    // Only one unbind is allowed. A null target marks a finished unbind, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnquiry = null;
    target.llContainer = null;
    target.ivPic = null;
    target.tvIvCount = null;
    target.flImg = null;
    target.tvMemo = null;
  }
}
