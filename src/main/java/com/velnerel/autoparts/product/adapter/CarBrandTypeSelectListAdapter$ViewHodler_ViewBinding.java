/*
 * Binds the three views of a model row in the car-model selection list to the fields of
 * CarBrandTypeSelectListAdapter.ViewHodler, and clears them again on unbind. The constructor must
 * run before the holder's fields are read, and unbind may run only once per instance.
 */
package com.velnerel.autoparts.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CarBrandTypeSelectListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private CarBrandTypeSelectListAdapter.ViewHodler target;

  @UiThread
  public CarBrandTypeSelectListAdapter$ViewHodler_ViewBinding(CarBrandTypeSelectListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, so the
    // layout must keep all three views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandTypeSelectListAdapter.ViewHodler target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDel = null;
    target.llRoot = null;
  }
}
