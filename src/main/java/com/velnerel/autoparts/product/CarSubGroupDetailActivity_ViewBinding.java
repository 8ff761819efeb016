/*
 * Binds the views of a CarSubGroupDetailActivity layout into that activity's fields and wires its
 * two clickable rows, then undoes both in unbind. The constructor looks up each view by id under
 * source and checks it against the field's type. It also keeps the two row views so unbind can
 * still reach them after the fields are cleared. The target reference doubles as the bound flag,
 * so each binding can be unbound only once.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.pic.preview.PreviewViewPager;
import com.velnerel.autoparts.widget.DragScollerLinerLayout;
import com.velnerel.autoparts.widget.DragScollerRecycleView;
import com.velnerel.autoparts.widget.XToolbar;

public class CarSubGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private CarSubGroupDetailActivity target;

  /**
   * Kept so unbind can detach the ll_op click listener even after target.llOp has been nulled.
   */
  private View viewLlOp;

  private View viewLlCarinfo;

  @UiThread
  public CarSubGroupDetailActivity_ViewBinding(final CarSubGroupDetailActivity target, View source) {
    this.target = target;

    // Reused for the two rows that need both a typed field and a click listener, because the
    // listener goes on the raw view.
    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.ivOp = Utils.findRequiredViewAsType(source, R.id.iv_op, "field 'ivOp'", ImageView.class);
    // A layout without ll_op makes this required lookup throw here, so the fault shows at bind
    // time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.ll_op, "field 'llOp' and method 'onViewClicked'");
    target.llOp = Utils.castView(view, R.id.ll_op, "field 'llOp'", LinearLayout.class);
    viewLlOp = view;
    // Debouncing drops a click that arrives while an earlier one is still pending, so a double tap
    // reaches onViewClicked once. Both rows share that handler and pass their own view in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", PreviewViewPager.class);
    target.arch = Utils.findRequiredViewAsType(source, R.id.arch, "field 'arch'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", DragScollerRecycleView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.dsll = Utils.findRequiredViewAsType(source, R.id.dsll, "field 'dsll'", DragScollerLinerLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    target.tvOp = Utils.findRequiredViewAsType(source, R.id.tv_op, "field 'tvOp'", TextView.class);
    // Bound as a plain View, so no type check is made for line.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_carinfo, "field 'llCarinfo' and method 'onViewClicked'");
    target.llCarinfo = Utils.castView(view, R.id.ll_carinfo, "field 'llCarinfo'", LinearLayout.class);
    viewLlCarinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSubGroupDetailActivity target = this.target;
    // A second call throws instead of nulling fields twice, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.ivOp = null;
    target.llOp = null;
    target.vpImages = null;
    target.arch = null;
    target.rv = null;
    target.flContainer = null;
    target.dsll = null;
    target.tvTitle = null;
    target.tvPage = null;
    target.tvOp = null;
    target.line = null;
    target.tvTip = null;
    target.llCarinfo = null;
    target.llRoot = null;

    // Listeners are removed through the stored views, since the matching target fields were just
    // set to null above.
    viewLlOp.setOnClickListener(null);
    viewLlOp = null;
    viewLlCarinfo.setOnClickListener(null);
    viewLlCarinfo = null;
  }
}
