/*
 * Binds the selection icon, title and description of BuyServiceRItemView from its layout, and
 * unbind nulls them again. All three lookups are required, so a missing id or a mismatched view
 * type fails when the binding is created.
 */
package com.velnerel.autoparts.mine.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BuyServiceRItemView_ViewBinding implements Unbinder {
  private BuyServiceRItemView target;

  @UiThread
  public BuyServiceRItemView_ViewBinding(BuyServiceRItemView target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyServiceRItemView target = this.target;
    // Clearing the target first means a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvTitle = null;
    target.tvDes = null;
  }
}
