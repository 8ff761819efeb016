/*
 * Fills the title text and image fields of a BookPreviewAdapter.ViewHolder from its row view, and
 * clears them in unbind.
 */
package com.velnerel.autoparts.book.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class BookPreviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookPreviewAdapter.ViewHolder target;

  @UiThread
  public BookPreviewAdapter$ViewHolder_ViewBinding(BookPreviewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required. A row without tv_title or iv, or with a view of another type
    // there, throws while the holder is being created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookPreviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.tvTitle = null;
    target.iv = null;
  }
}
