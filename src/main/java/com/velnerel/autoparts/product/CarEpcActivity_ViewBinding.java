/*
 * Binds CarEpcActivity's annotated view fields and its click handler to an inflated layout, and
 * undoes the binding in unbind. The constructor looks up each id in source, checks the view's type
 * and assigns it to the target's field, so a missing id or wrong type fails at bind time rather
 * than at first use. The four clickable views also get a debounced listener that forwards to
 * target.onViewClicked. Their raw View references are kept in this object so unbind can detach the
 * listeners after the target's fields are nulled. A binding can be cleared only once.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.product.widget.CarEpcGroupView;
import com.velnerel.autoparts.widget.XToolbar;
import com.velnerel.xhero.widget.ScrollColumnView;

public class CarEpcActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings have been cleared.
   */
  private CarEpcActivity target;

  /**
   * This and the next three fields keep the clickable views apart from the target's fields,
   * because those fields are nulled before the listeners are removed.
   */
  private View viewIvOp;

  private View viewTvCopy;

  private View viewIvGroup;

  private View viewIvClose;

  /**
   * Must run on the UI thread, and source must contain every id bound below.
   */
  @UiThread
  public CarEpcActivity_ViewBinding(final CarEpcActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", ScrollColumnView.class);
    // For clickable views, the lookup and the cast are separate steps so the raw View can be saved
    // for unbind. The description string names both the field and the method, for use in the error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_op, "field 'ivOp' and method 'onViewClicked'");
    target.ivOp = Utils.castView(view, R.id.iv_op, "field 'ivOp'", ImageView.class);
    viewIvOp = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap on the
    // filter button does not toggle the shared flag twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The views below are only read or changed by code, never clicked, so they get no listener.
    target.cegv = Utils.findRequiredViewAsType(source, R.id.cegv, "field 'cegv'", CarEpcGroupView.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.rlTopSub = Utils.findRequiredViewAsType(source, R.id.rl_top_sub, "field 'rlTopSub'", RelativeLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group, "field 'ivGroup' and method 'onViewClicked'");
    target.ivGroup = Utils.castView(view, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    viewIvGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", FrameLayout.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    // vStatus is declared as a plain View, so it is assigned without a type cast.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    view = Utils.findRequiredView(source, R.id.ivclose, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.ivclose, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // ivClose forwards to the same onViewClicked, where it hides the group pop-up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every bound field on the activity, then detaches the listeners through the saved
   * references.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarEpcActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the views; code that runs later and touches
    // these fields would see null.
    target.rv = null;
    target.llTop = null;
    target.scv = null;
    target.ivOp = null;
    target.cegv = null;
    target.llGroup = null;
    target.rlTopSub = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvVin = null;
    target.tvCopy = null;
    target.ivGroup = null;
    target.flFilter = null;
    target.xtb = null;
    target.vStatus = null;
    target.ivClose = null;

    // Removing the listeners drops their references back to the activity held by the views.
    viewIvOp.setOnClickListener(null);
    viewIvOp = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewIvGroup.setOnClickListener(null);
    viewIvGroup = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
