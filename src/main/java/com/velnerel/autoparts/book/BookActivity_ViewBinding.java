/*
 * Binds BookActivity's view fields to views in the given source by id and clears them again on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType with a field description for its
 * error message. unbind may run only once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.velnerel.autoparts.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class BookActivity_ViewBinding implements Unbinder {
  private BookActivity target;

  @UiThread
  public BookActivity_ViewBinding(BookActivity target, View source) {
    this.target = target;

    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvArchTip = Utils.findRequiredViewAsType(source, R.id.tv_archTip, "field 'tvArchTip'", TextView.class);
    target.llArch = Utils.findRequiredViewAsType(source, R.id.ll_arch, "field 'llArch'", LinearLayout.class);
    target.flSelectC = Utils.findRequiredViewAsType(source, R.id.fl_select_c, "field 'flSelectC'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookActivity target = this.target;
    // target is nulled right after this check, which is what makes a second unbind fail instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.rv = null;
    target.tvArchTip = null;
    target.llArch = null;
    target.flSelectC = null;
  }
}
