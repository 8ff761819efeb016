/*
 * Binds the four views of a sub-group row in CarEpcListAdapter to ItemViewHolder's fields and
 * clears them on unbind. The constructor fills every field before the holder is bound, and unbind
 * may be called only once.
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

public class CarEpcListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CarEpcListAdapter.ItemViewHolder target;

  @UiThread
  public CarEpcListAdapter$ItemViewHolder_ViewBinding(CarEpcListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws when the layout lacks the id. The first three also throw when
    // the view is not of the named type, while vFooter accepts any View.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.vFooter = Utils.findRequiredView(source, R.id.v_footer, "field 'vFooter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarEpcListAdapter.ItemViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.tvName = null;
    target.ivPic = null;
    target.vFooter = null;
  }
}
