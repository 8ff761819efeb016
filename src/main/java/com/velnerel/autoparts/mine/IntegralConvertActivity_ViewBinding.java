/*
 * Binds IntegralConvertActivity's score text, input field, convert button, root layout and toolbar
 * by id, and routes debounced clicks on tv_convert to onViewClicked(View). unbind reverses this:
 * it nulls the activity fields, then detaches the one listener it kept a view for.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class IntegralConvertActivity_ViewBinding implements Unbinder {
  private IntegralConvertActivity target;

  private View viewTvConvert;

  @UiThread
  public IntegralConvertActivity_ViewBinding(final IntegralConvertActivity target, View source) {
    this.target = target;

    View view;
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    // tv_convert serves both as the tvConvert field and as the click source, so it is found once
    // and kept in viewTvConvert.
    view = Utils.findRequiredView(source, R.id.tv_convert, "field 'tvConvert' and method 'onViewClicked'");
    target.tvConvert = Utils.castView(view, R.id.tv_convert, "field 'tvConvert'", TextView.class);
    viewTvConvert = view;
    // The debouncing listener ignores further taps until the main thread has moved past the first
    // one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralConvertActivity target = this.target;
    // Guards against a second unbind, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegral = null;
    target.et = null;
    target.tvConvert = null;
    target.llRoot = null;
    target.xtb = null;

    viewTvConvert.setOnClickListener(null);
    viewTvConvert = null;
  }
}
