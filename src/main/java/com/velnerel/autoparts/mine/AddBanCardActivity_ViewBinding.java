/*
 * Connects AddBanCardActivity's fields to the views of its layout and routes clicks on the send,
 * tip, agreement and confirm views to the activity's onViewClicked handler. The four clickable
 * views are also kept in their own fields, so unbind can still remove their listeners after it
 * clears the activity's fields. Clicks go through DebouncingOnClickListener, so taps in quick
 * succession are collapsed into one before they reach onViewClicked.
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
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class AddBanCardActivity_ViewBinding implements Unbinder {
  private AddBanCardActivity target;

  /**
   * Kept apart from the activity field so that unbind can still remove the listener after
   * target.tvSend is set to null.
   */
  private View viewTvSend;

  private View viewTvTip;

  private View viewTvTip2;

  private View viewTvOk;

  @UiThread
  public AddBanCardActivity_ViewBinding(final AddBanCardActivity target, View source) {
    this.target = target;

    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    target.etNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'etNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The view is looked up untyped first so that the same view can take the click listener and
    // also be cast into tvSend. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    viewTvTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip2, "field 'tvTip2' and method 'onViewClicked'");
    target.tvTip2 = Utils.castView(view, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    viewTvTip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineName and lineSn are stored as plain View, so no type check is made for them.
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.lineName = Utils.findRequiredView(source, R.id.line_name, "field 'lineName'");
    target.llSn = Utils.findRequiredViewAsType(source, R.id.ll_sn, "field 'llSn'", LinearLayout.class);
    target.lineSn = Utils.findRequiredView(source, R.id.line_sn, "field 'lineSn'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBanCardActivity target = this.target;
    // A second unbind throws instead of running against cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.loading = null;
    target.etName = null;
    target.etSn = null;
    target.etNo = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSend = null;
    target.tvTip = null;
    target.tvTip2 = null;
    target.tvOk = null;
    target.llName = null;
    target.lineName = null;
    target.llSn = null;
    target.lineSn = null;

    // Listeners are removed from the stored views before those views are dropped, so the views no
    // longer lead back to the activity through the click handler.
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvTip.setOnClickListener(null);
    viewTvTip = null;
    viewTvTip2.setOnClickListener(null);
    viewTvTip2 = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
