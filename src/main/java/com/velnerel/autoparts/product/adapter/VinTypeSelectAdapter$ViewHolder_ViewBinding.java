/*
 * Connects a VIN type choice row to its selection icon, attribute container and root layout.
 * `unbind` clears the same three fields, and only the first call succeeds.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class VinTypeSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VinTypeSelectAdapter.ViewHolder target;

  @UiThread
  public VinTypeSelectAdapter$ViewHolder_ViewBinding(VinTypeSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // `rlRoot` is the whole row that `VinTypeSelectAdapter` makes clickable.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinTypeSelectAdapter.ViewHolder target = this.target;
    // A later `unbind` sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.llContainer = null;
    target.rlRoot = null;
  }
}
