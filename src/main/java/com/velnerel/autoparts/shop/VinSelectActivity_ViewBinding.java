/*
 * Binds VinSelectActivity's views by id into its fields and sends clicks on the scan icon and the
 * search button to onViewClicked; unbind reverses both steps. ButterKnife.bind runs in onCreate
 * after setContentView, because findRequiredView throws when an id is missing from the inflated
 * layout. Clicks pass through DebouncingOnClickListener, which ignores a second tap that arrives
 * in quick succession.
 */
package com.velnerel.autoparts.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class VinSelectActivity_ViewBinding implements Unbinder {
  private VinSelectActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View ivScanView;

  private View tvSearchView;

  @UiThread
  public VinSelectActivity_ViewBinding(final VinSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", FullScreenLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VinSelectActivity target = this.target;
    // Unbinding is allowed only once; because target is cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivScan = null;
    target.et = null;
    target.tvSearch = null;
    target.tvTip = null;
    target.llContainer = null;
    target.xtb = null;
    target.loadview = null;

    // Removing the listeners breaks the reference each anonymous listener holds to the activity.
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
