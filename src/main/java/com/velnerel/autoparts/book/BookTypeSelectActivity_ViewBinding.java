/*
 * Assigns the six view fields of BookTypeSelectActivity from the source view and clears them again
 * in unbind. Every lookup is required, so a layout that lacks one of these ids, or has a view of
 * another type there, fails in the constructor. No click listeners are set here. unbind nulls
 * target first, so calling it twice throws IllegalStateException.
 */
package com.velnerel.autoparts.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class BookTypeSelectActivity_ViewBinding implements Unbinder {
  private BookTypeSelectActivity target;

  @UiThread
  public BookTypeSelectActivity_ViewBinding(BookTypeSelectActivity target, View source) {
    this.target = target;

    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // Each lookup is independent, so their order does not have to follow the order the fields are
    // declared in.
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTypeSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.ivIcon = null;
    target.tip = null;
    target.tvName = null;
    target.tvTip = null;
    target.rv = null;
  }
}
