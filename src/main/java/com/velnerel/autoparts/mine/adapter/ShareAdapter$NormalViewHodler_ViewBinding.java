/*
 * Fills a list row holder with a round image view, three text views and a plain View taken from
 * the row's layout, and empties those fields again on unbind. The constructor must finish before
 * the holder uses the fields, and unbind throws if repeated.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.RoundImageView;

public class ShareAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private ShareAdapter.NormalViewHodler target;

  @UiThread
  public ShareAdapter$NormalViewHodler_ViewBinding(ShareAdapter.NormalViewHodler target,
      View source) {
    this.target = target;

    target.rivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_photo, "field 'rivPhoto'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // Unlike the other lookups this one does no cast, so lineDown only needs to exist in the
    // layout and can be any View subclass.
    target.lineDown = Utils.findRequiredView(source, R.id.line_down, "field 'lineDown'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAdapter.NormalViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivPhoto = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvCount = null;
    // After unbind every bound field of the holder is null, so code touching them must wait for a
    // new binding.
    target.lineDown = null;
  }
}
