/*
 * Wires a dialog with a round image, several text views, an image view and a content layout, and
 * routes tv_save clicks to onViewClicked. tv_save serves two roles: it is found once, cast into
 * the tvSave field, and kept in saveView for its listener. Unbind nulls the ten fields, then
 * detaches the listener and drops the view. A second unbind throws.
 */
package com.velnerel.autoparts.mine.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.widget.RoundImageView;

public class ShareCodeDialog_ViewBinding implements Unbinder {
  private ShareCodeDialog target;

  private View saveView;

  @UiThread
  public ShareCodeDialog_ViewBinding(final ShareCodeDialog target, View source) {
    this.target = target;

    View view;
    target.rivPhoto = Utils.findRequiredViewAsType(source, R.id.riv_photo, "field 'rivPhoto'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_userCode, "field 'tvUserCode'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvTip0 = Utils.findRequiredViewAsType(source, R.id.tv_tip0, "field 'tvTip0'", TextView.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", TextView.class);
    // One lookup serves both uses, so the description names both the field and the method, and an
    // error for a missing tv_save covers both.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    // castView reuses the view already found and only checks its type, so tvSave and saveView
    // refer to the same object.
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    // Clicks pass through the debouncing listener, so taps that arrive before it re-enables are
    // dropped instead of calling onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivPhoto = null;
    target.tvUserName = null;
    target.tvUserCode = null;
    target.ivCode = null;
    target.tvTip0 = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.tvSave = null;
    target.tvWeb = null;
    target.llContent = null;

    // The listener holds the dialog through the captured target, so it must be detached here;
    // setting tvSave to null alone would leave it attached.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
