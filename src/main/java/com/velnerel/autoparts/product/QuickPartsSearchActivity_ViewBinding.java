/*
 * Binds QuickPartsSearchActivity's annotated fields to views found by id in source, and routes
 * clicks on the clear icon and the cancel label to onViewClicked. unbind reverses this: it nulls
 * every field, removes both click listeners and forgets the target, so it can run only once.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.AutoNewLineLayout;
import com.velnerel.xhero.widget.MarqueeTextView;

public class QuickPartsSearchActivity_ViewBinding implements Unbinder {
  private QuickPartsSearchActivity target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View viewIvClear;

  private View viewTvCancel;

  @UiThread
  public QuickPartsSearchActivity_ViewBinding(final QuickPartsSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id. The same view
    // is then cast to its field's type.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    // DebouncingOnClickListener forwards a click to doClick but ignores clicks that arrive right
    // after one it has just passed on, so a fast double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.aull = Utils.findRequiredViewAsType(source, R.id.aull, "field 'aull'", AutoNewLineLayout.class);
    target.llNosearch = Utils.findRequiredViewAsType(source, R.id.ll_nosearch, "field 'llNosearch'", LinearLayout.class);
    target.mtv = Utils.findRequiredViewAsType(source, R.id.mtv, "field 'mtv'", MarqueeTextView.class);
    // vStatus is a plain View, so it needs no cast.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickPartsSearchActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClear = null;
    target.tvCancel = null;
    target.rv = null;
    target.et = null;
    target.aull = null;
    target.llNosearch = null;
    target.mtv = null;
    target.vStatus = null;

    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
