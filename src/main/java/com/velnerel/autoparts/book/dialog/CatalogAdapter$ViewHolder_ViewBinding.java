/*
 * Binds the four child views of one catalog row to the holder's fields, and nulls them again in
 * unbind. CatalogAdapter.ViewHolder reaches it through ButterKnife.bind in its constructor. Each
 * instance can be unbound only once.
 */
package com.velnerel.autoparts.book.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CatalogAdapter.ViewHolder target;

  @UiThread
  public CatalogAdapter$ViewHolder_ViewBinding(CatalogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if source lacks the id or holds a view of another type,
    // so a layout mismatch shows up when the row is created rather than as a null field later.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatalogAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivDot = null;
    target.tv = null;
    target.llRoot = null;
  }
}
