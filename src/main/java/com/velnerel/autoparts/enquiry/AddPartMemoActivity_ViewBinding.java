/*
 * Finds each view that AddPartMemoActivity declares with @BindView under the given root view and
 * assigns it to the matching field. It also wires the save button to onViewClicked with a
 * debouncing listener that passes the clicked view on. All lookups are required, so a missing id
 * fails here in the constructor rather than later. unbind undoes all of it: it nulls every field,
 * detaches the save listener and throws if called a second time.
 */
package com.velnerel.autoparts.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.enquiry.widget.PicAddLayout;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class AddPartMemoActivity_ViewBinding implements Unbinder {
  private AddPartMemoActivity target;

  /**
   * Held so unbind can remove the save button's listener.
   */
  private View saveView;

  @UiThread
  public AddPartMemoActivity_ViewBinding(final AddPartMemoActivity target, View source) {
    this.target = target;

    View view;
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvOe = Utils.findRequiredViewAsType(source, R.id.tv_oe, "field 'tvOe'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llEpc = Utils.findRequiredViewAsType(source, R.id.ll_epc, "field 'llEpc'", LinearLayout.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.pal = Utils.findRequiredViewAsType(source, R.id.pal, "field 'pal'", PicAddLayout.class);
    // Fetched as a View so the same reference serves both the tvSave field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Repeated taps arriving together are collapsed by DebouncingOnClickListener into a single
        // onViewClicked call.
        target.onViewClicked(v);
      }
    });
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPartMemoActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.tvKey = null;
    target.tvOe = null;
    target.tvPrice = null;
    target.llEpc = null;
    target.etMemo = null;
    target.pal = null;
    target.tvSave = null;
    target.loading = null;

    // Removing the listener stops a late click from reaching the released activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
