/*
 * Fills nine view fields of MaintainTableItemView from the given view tree and sets them all to
 * null on unbind. Every lookup is required: a missing id, or a view of the wrong class for the
 * typed lookups, makes the constructor throw instead of leaving a field null.
 */
package com.velnerel.autoparts.product.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XHScrollView;

public class MaintainTableItemView_ViewBinding implements Unbinder {
  private MaintainTableItemView target;

  @UiThread
  public MaintainTableItemView_ViewBinding(MaintainTableItemView target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", XHScrollView.class);
    // Looked up without a type, so vLineLast is a plain View.
    target.vLineLast = Utils.findRequiredView(source, R.id.v_line_last, "field 'vLineLast'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainTableItemView target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvUse = null;
    target.tvDes = null;
    target.tvMoney = null;
    target.hsv = null;
    target.vLineLast = null;
    target.llRoot = null;
  }
}
