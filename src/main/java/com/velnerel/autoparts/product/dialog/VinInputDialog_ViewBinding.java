/*
 * Fills VinInputDialog's text box and its two button fields from source, routes both buttons to
 * onViewClicked, and in unbind nulls the fields, detaches the listeners and allows no second call.
 */
package com.velnerel.autoparts.product.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

/**
 * Binds the views of VinInputDialog's layout to its fields and routes its clicks to it,
 * as ButterKnife's generated code would.
 */
public class VinInputDialog_ViewBinding implements Unbinder {
  private VinInputDialog target;

  private View tvOkView;

  private View tvCancelView;

  @UiThread
  public VinInputDialog_ViewBinding(final VinInputDialog target, View source) {
    this.target = target;

    View view;
    // The text box gets no click binding; its done-key handling is set up by the dialog itself.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // Clicks are debounced, so a quick double tap on confirm does not hand the VIN to the listener
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VinInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at the check above, even if a step below
    // throws.
    this.target = null;

    target.et = null;
    target.tvOk = null;
    target.tvCancel = null;

    // The kept view references are used here because the target's fields were already cleared
    // above.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
