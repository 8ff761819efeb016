/*
 * Connects a CarPartDetailAdapter.ViewHolderFitModel to its title, main and subgroup names,
 * position text, image and root views. The constructor looks up and type-checks each one under
 * source and stores it in the holder. unbind nulls the target and then these six fields, and a
 * repeated call throws IllegalStateException.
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

public class CarPartDetailAdapter$ViewHolderFitModel_ViewBinding implements Unbinder {
  private CarPartDetailAdapter.ViewHolderFitModel target;

  @UiThread
  public CarPartDetailAdapter$ViewHolderFitModel_ViewBinding(
      CarPartDetailAdapter.ViewHolderFitModel target, View source) {
    this.target = target;

    // The id R.id.title is resolved under source only, so a view with that id elsewhere in the
    // window is not picked up.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvMaingroupName = Utils.findRequiredViewAsType(source, R.id.tv_maingroupName, "field 'tvMaingroupName'", TextView.class);
    target.tvSubgroupName = Utils.findRequiredViewAsType(source, R.id.tv_subgroupName, "field 'tvSubgroupName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // The view at iv_image must be an ImageView, or the lookup throws.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the holder's fields be cleared after the target has been reset.
    CarPartDetailAdapter.ViewHolderFitModel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvMaingroupName = null;
    target.tvSubgroupName = null;
    target.tvPosition = null;
    target.ivImage = null;
    target.llRoot = null;
  }
}
