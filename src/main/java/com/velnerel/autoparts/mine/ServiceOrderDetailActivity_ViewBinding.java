/*
 * Binds the seven order-detail TextViews and the toolbar of a ServiceOrderDetailActivity layout
 * into its fields, and nulls them again on unbind. The constructor must be given the inflated
 * content view. Each lookup throws at once when an id is absent or the view has another type, so a
 * layout change shows up when the screen opens rather than as a null field later.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
  private ServiceOrderDetailActivity target;

  @UiThread
  public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvOrderenddate = Utils.findRequiredViewAsType(source, R.id.tv_orderenddate, "field 'tvOrderenddate'", TextView.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvOrderdate = Utils.findRequiredViewAsType(source, R.id.tv_orderdate, "field 'tvOrderdate'", TextView.class);
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
    target.tvOrdermoney = Utils.findRequiredViewAsType(source, R.id.tv_ordermoney, "field 'tvOrdermoney'", TextView.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderDetailActivity target = this.target;
    // unbind works only once: the target is cleared first, so any second call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views once they are released.
    target.tvName = null;
    target.tvDes = null;
    target.tvOrderenddate = null;
    target.tvOrderno = null;
    target.tvOrderdate = null;
    target.tvOrdertype = null;
    target.tvOrdermoney = null;
    target.xtb = null;
  }
}
