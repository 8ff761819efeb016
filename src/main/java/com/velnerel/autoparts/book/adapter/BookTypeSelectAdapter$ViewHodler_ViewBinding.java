/*
 * Fills the title, delete-icon and root-layout fields of BookTypeSelectAdapter.ViewHodler from its
 * row view, and clears them in unbind. All three lookups are required, so a missing id or a view
 * of another type throws while the holder is built. The row click listener is set on llRoot by the
 * adapter, not here.
 */
package com.velnerel.autoparts.book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BookTypeSelectAdapter$ViewHodler_ViewBinding implements Unbinder {
  private BookTypeSelectAdapter.ViewHodler target;

  @UiThread
  public BookTypeSelectAdapter$ViewHodler_ViewBinding(BookTypeSelectAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookTypeSelectAdapter.ViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.ivDel = null;
    target.llRoot = null;
  }
}
