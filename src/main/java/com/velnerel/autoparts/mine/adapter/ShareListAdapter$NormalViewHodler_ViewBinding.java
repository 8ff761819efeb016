/*
 * Attaches the title, date and count text views of one share-history row to the NormalViewHodler
 * fields, then detaches them on unbind. Each lookup requires its id to exist in the row layout as
 * a TextView.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ShareListAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private ShareListAdapter.NormalViewHodler target;

  @UiThread
  public ShareListAdapter$NormalViewHodler_ViewBinding(ShareListAdapter.NormalViewHodler target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareListAdapter.NormalViewHodler target = this.target;
    // Guards against a repeated unbind, and the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvCount = null;
  }
}
