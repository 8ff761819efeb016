/*
 * Binds the feedback screen's views into the activity. tv_ok becomes both the tvOk field and a
 * debounced click routed to onViewClicked, while the text field, image layout, type container and
 * toolbar are only assigned. Each lookup throws if its id is missing from the layout or has the
 * wrong type. unbind clears the fields and the OK button's listener, and it may run only once.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.pic.widget.ImageAddLayout;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.widget.AutoNewLineLayout;

public class SuggestionActivity_ViewBinding implements Unbinder {
  private SuggestionActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View tvOkView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.ial = Utils.findRequiredViewAsType(source, R.id.ial, "field 'ial'", ImageAddLayout.class);
    target.aull = Utils.findRequiredViewAsType(source, R.id.aull, "field 'aull'", AutoNewLineLayout.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionActivity target = this.target;
    // A second call fails here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOk = null;
    target.et = null;
    target.ial = null;
    target.aull = null;
    target.xtb = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
