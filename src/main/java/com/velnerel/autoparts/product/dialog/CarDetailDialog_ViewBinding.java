/*
 * Connects CarDetailDialog's fields to its layout and sends the close icon's clicks to
 * onViewClicked. The constructor finds each required view. It casts the close icon separately
 * because the same view also gets a click listener, and keeps that view in closeView. unbind
 * clears the fields and removes the listener, so the view no longer refers to the dialog; it
 * throws on a second call.
 */
package com.velnerel.autoparts.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarDetailDialog_ViewBinding implements Unbinder {
  private CarDetailDialog target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View closeView;

  @UiThread
  public CarDetailDialog_ViewBinding(final CarDetailDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // Debounced listener, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rv = null;
    target.llRoot = null;
    target.tvName = null;
    target.tvVin = null;

    // Removing the listener drops the listener's reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
