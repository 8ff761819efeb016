/*
 * Looks up seven text views in a header row by resource id and assigns them onto the holder's
 * fields. Unbind nulls all seven so the holder no longer references the row's views. Binding
 * happens once in the constructor on the UI thread, and each binding can be unbound only once.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ShareAdapter$HeadViewHodler_ViewBinding implements Unbinder {
  private ShareAdapter.HeadViewHodler target;

  @UiThread
  public ShareAdapter$HeadViewHodler_ViewBinding(ShareAdapter.HeadViewHodler target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to TextView. The quoted name only
    // labels the error raised when the id is absent or of another type, so a layout missing any of
    // these ids fails here at bind time.
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvPengyou = Utils.findRequiredViewAsType(source, R.id.tv_pengyou, "field 'tvPengyou'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvQqzone = Utils.findRequiredViewAsType(source, R.id.tv_qqzone, "field 'tvQqzone'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAdapter.HeadViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the null check above.
    this.target = null;

    target.tvRule = null;
    target.tvWx = null;
    target.tvPengyou = null;
    target.tvQq = null;
    target.tvQqzone = null;
    target.tvCount = null;
    target.tvScore = null;
  }
}
