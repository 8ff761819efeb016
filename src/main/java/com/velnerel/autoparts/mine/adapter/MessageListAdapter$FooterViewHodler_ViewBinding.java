/*
 * Connects the message list's footer holder to its views: the constructor finds the no-data text
 * and the loading view in the row and stores them in the holder, and unbind nulls them and the
 * target again, once per instance.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FooterLoadingView;

public class MessageListAdapter$FooterViewHodler_ViewBinding implements Unbinder {
  private MessageListAdapter.FooterViewHodler target;

  @UiThread
  public MessageListAdapter$FooterViewHodler_ViewBinding(MessageListAdapter.FooterViewHodler target,
      View source) {
    this.target = target;

    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    // Fails at construction if the footer layout has no flv view or one that is not a
    // FooterLoadingView.
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FooterLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.FooterViewHodler target = this.target;
    // Throws on a second unbind, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNodata = null;
    target.flv = null;
  }
}
