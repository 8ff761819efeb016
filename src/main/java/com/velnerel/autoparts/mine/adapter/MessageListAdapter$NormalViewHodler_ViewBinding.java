/*
 * Connects a message row holder to its views: the constructor fills the selection icon, title,
 * content and date texts and the root layout from the row, and unbind clears all five fields and
 * the target, once per instance.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class MessageListAdapter$NormalViewHodler_ViewBinding implements Unbinder {
  private MessageListAdapter.NormalViewHodler target;

  @UiThread
  public MessageListAdapter$NormalViewHodler_ViewBinding(MessageListAdapter.NormalViewHodler target,
      View source) {
    this.target = target;

    // The selection icon is looked up even though the adapter hides it outside select mode, so a
    // layout without it still fails here.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.NormalViewHodler target = this.target;
    // Throws if called again after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
    target.llRoot = null;
  }
}
