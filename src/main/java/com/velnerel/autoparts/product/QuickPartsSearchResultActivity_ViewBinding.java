/*
 * Attaches the result screen's list, count tip, marquee text and toolbar to their views by id,
 * failing if any of them is missing. unbind nulls them again.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.widget.MarqueeTextView;

public class QuickPartsSearchResultActivity_ViewBinding implements Unbinder {
  private QuickPartsSearchResultActivity target;

  @UiThread
  public QuickPartsSearchResultActivity_ViewBinding(QuickPartsSearchResultActivity target,
      View source) {
    this.target = target;

    // Each lookup both finds the view by id and checks that it is of the field's type, so a
    // changed layout fails here rather than later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCountTip = Utils.findRequiredViewAsType(source, R.id.tv_count_tip, "field 'tvCountTip'", TextView.class);
    target.mtv = Utils.findRequiredViewAsType(source, R.id.mtv, "field 'mtv'", MarqueeTextView.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickPartsSearchResultActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvCountTip = null;
    target.mtv = null;
    target.xtb = null;
  }
}
