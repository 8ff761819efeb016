/*
 * Binds EnquiryPartView's six view fields by looking up each id in the source view and casting the
 * result to the field's type, and unbind sets them back to null. Every lookup is required, so a
 * layout that lacks one of these ids fails during binding with the field name in the message. No
 * click listeners are attached here because the view sets its own.
 */
package com.velnerel.autoparts.enquiry.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class EnquiryPartView_ViewBinding implements Unbinder {
  private EnquiryPartView target;

  @UiThread
  public EnquiryPartView_ViewBinding(EnquiryPartView target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvIvCount = Utils.findRequiredViewAsType(source, R.id.tv_ivCount, "field 'tvIvCount'", TextView.class);
    target.flImg = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'flImg'", FrameLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnquiryPartView target = this.target;
    // unbind may run only once; a second call throws because target was already set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvKey = null;
    target.tvMemo = null;
    target.tvIvCount = null;
    target.flImg = null;
    target.tvNew = null;
  }
}
