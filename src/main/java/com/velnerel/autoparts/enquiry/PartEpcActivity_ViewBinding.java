/*
 * Finds the EPC screen's brand logo, vehicle text, part detail text views, diagram view and
 * toolbar in a root view and assigns each to the activity's fields. After the constructor the
 * activity can use the fields. unbind nulls them all again and may be called only once per
 * binding.
 */
package com.velnerel.autoparts.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.pic.preview.CarPhotoView;
import com.velnerel.autoparts.widget.XToolbar;

public class PartEpcActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null here means the bindings are already gone.
   */
  private PartEpcActivity target;

  @UiThread
  public PartEpcActivity_ViewBinding(PartEpcActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with the quoted field name if the layout lacks that id or the view
    // has another type.
    target.ivBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'ivBrand'", ImageView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCarinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tvCarinfo'", TextView.class);
    target.cpv = Utils.findRequiredViewAsType(source, R.id.cpv, "field 'cpv'", CarPhotoView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvPos = Utils.findRequiredViewAsType(source, R.id.tv_pos, "field 'tvPos'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartEpcActivity target = this.target;
    // Calling unbind twice throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.ivBrand = null;
    target.tvVin = null;
    target.tvCarinfo = null;
    target.cpv = null;
    target.tvKey = null;
    target.tvOe = null;
    target.tvPos = null;
    target.tvCount = null;
    target.xtb = null;
  }
}
