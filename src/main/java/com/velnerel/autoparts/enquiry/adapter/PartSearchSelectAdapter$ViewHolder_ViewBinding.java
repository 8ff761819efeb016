/*
 * Fills and clears the view fields of PartSearchSelectAdapter.ViewHolder. The constructor looks up
 * the text, check icon and row layout by id in the row view. unbind drops those references again.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class PartSearchSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartSearchSelectAdapter.ViewHolder target;

  @UiThread
  public PartSearchSelectAdapter$ViewHolder_ViewBinding(PartSearchSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, raises an error whose
    // message names the field.
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartSearchSelectAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTxt = null;
    target.ivSelect = null;
    target.llRoot = null;
  }
}
