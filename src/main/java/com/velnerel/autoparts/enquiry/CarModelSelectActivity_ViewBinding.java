/*
 * Connects CarModelSelectActivity's view fields to views found by id in the given root view, and
 * routes clicks on the two delete icons to the activity's onViewClicked. Each lookup is required,
 * so a missing id or a view of another type ends the binding with an exception. unbind reverses
 * the work: it clears every field, detaches both click listeners and drops the target, so a second
 * unbind throws.
 */
package com.velnerel.autoparts.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class CarModelSelectActivity_ViewBinding implements Unbinder {
  private CarModelSelectActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the brand delete icon; modelDelView
   * does the same for the model icon.
   */
  private View brandDelView;

  private View modelDelView;

  @UiThread
  public CarModelSelectActivity_ViewBinding(final CarModelSelectActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler: found once, cast for the
    // field, then given a listener.
    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.hsv, "field 'hsv'", HorizontalScrollView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv2, "field 'rv2'", RecyclerView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", FullScreenLoadView.class);
    target.tvArchTip = Utils.findRequiredViewAsType(source, R.id.tv_archTip, "field 'tvArchTip'", TextView.class);
    target.llArch = Utils.findRequiredViewAsType(source, R.id.ll_arch, "field 'llArch'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_brand_del, "field 'tvBrandDel' and method 'onViewClicked'");
    target.tvBrandDel = Utils.castView(view, R.id.tv_brand_del, "field 'tvBrandDel'", ImageView.class);
    brandDelView = view;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_model_del, "field 'tvModelDel' and method 'onViewClicked'");
    target.tvModelDel = Utils.castView(view, R.id.tv_model_del, "field 'tvModelDel'", ImageView.class);
    modelDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llModel = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'llModel'", LinearLayout.class);
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'ivArrow2'", ImageView.class);
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
  }

  /**
   * After this, every view field of the activity is null, and the activity's methods read those
   * fields without null checks.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarModelSelectActivity target = this.target;
    // The target is cleared before the fields, so this check makes any repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.rv = null;
    target.hsv = null;
    target.rv2 = null;
    target.llSelect = null;
    target.loadview = null;
    target.tvArchTip = null;
    target.llArch = null;
    target.tvBrand = null;
    target.tvBrandDel = null;
    target.llBrand = null;
    target.ivArrow = null;
    target.tvModel = null;
    target.tvModelDel = null;
    target.llModel = null;
    target.ivArrow2 = null;
    target.tvProcess = null;

    // The listeners reach the activity through the captured target, so they are removed along with
    // the stored views.
    brandDelView.setOnClickListener(null);
    brandDelView = null;
    modelDelView.setOnClickListener(null);
    modelDelView = null;
  }
}
