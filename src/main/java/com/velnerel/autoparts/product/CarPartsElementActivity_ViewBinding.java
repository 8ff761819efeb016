/*
 * Binds a CarPartsElementActivity to its layout and undoes that binding. The constructor looks up
 * every annotated view under the given root and stores it in the activity's fields. It routes taps
 * on the four type tabs and the top image to the activity's single onViewClicked. unbind() clears
 * those fields and listeners, and may be called only once per binding.
 */
package com.velnerel.autoparts.product;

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
import com.velnerel.autoparts.widget.XToolbar;

public class CarPartsElementActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() uses null here to detect a second
   * call.
   */
  private CarPartsElementActivity target;

  /**
   * The views that have click listeners are kept here so unbind() can detach them; the plain bound
   * views need no extra reference.
   */
  private View tvType0View;

  private View tvType1View;

  private View tvType2View;

  private View tvType3View;

  private View ivTopView;

  @UiThread
  public CarPartsElementActivity_ViewBinding(CarPartsElementActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails straight away if the id is missing from the layout or the view is not a
    // RecyclerView, rather than leaving a null field to surface later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // A single lookup fills both the field and the click wiring, so the description string names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_type0, "field 'tvType0' and method 'onViewClicked'");
    target.tvType0 = Utils.castView(view, R.id.tv_type0, "field 'tvType0'", TextView.class);
    tvType0View = view;
    // All five clickable views call the same target.onViewClicked, so that method must branch on
    // v.getId(); the debouncing base class drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    tvType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onViewClicked'");
    target.tvType3 = Utils.castView(view, R.id.tv_type3, "field 'tvType3'", TextView.class);
    tvType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llArch = Utils.findRequiredViewAsType(source, R.id.ll_arch, "field 'llArch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    ivTopView = view;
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
    CarPartsElementActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing, because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvType0 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.llArch = null;
    target.ivTop = null;
    target.llRoot = null;
    target.xtb = null;

    // Detaching each listener drops the anonymous class's hold on the activity, so a view that
    // outlives the activity does not keep it reachable.
    tvType0View.setOnClickListener(null);
    tvType0View = null;
    tvType1View.setOnClickListener(null);
    tvType1View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    tvType3View.setOnClickListener(null);
    tvType3View = null;
    ivTopView.setOnClickListener(null);
    ivTopView = null;
  }
}
