/*
 * Binds the name text, row container and divider of one type row to the holder's fields, and nulls
 * them in unbind, which may run only once.
 */
package com.velnerel.autoparts.book.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class TypeSelectAdapter$ViewHodler_ViewBinding implements Unbinder {
  private TypeSelectAdapter.ViewHodler target;

  @UiThread
  public TypeSelectAdapter$ViewHodler_ViewBinding(TypeSelectAdapter.ViewHodler target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The divider is fetched as a plain View, so no type check applies to it, but a missing id
    // still fails here.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSelectAdapter.ViewHodler target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.llRoot = null;
    target.vLine = null;
  }
}
