/*
 * Looks up the toolbar, mall list and loading view of MallSelectActivity by id in the given root
 * view and stores them in its fields; unbind nulls them again. A missing or wrongly typed view
 * makes binding throw at once instead of failing later on first use.
 */
package com.velnerel.autoparts.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FullScreenLoadView;
import com.velnerel.autoparts.widget.XToolbar;

public class MallSelectActivity_ViewBinding implements Unbinder {
  private MallSelectActivity target;

  @UiThread
  public MallSelectActivity_ViewBinding(MallSelectActivity target, View source) {
    this.target = target;

    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", FullScreenLoadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallSelectActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xtb = null;
    target.rv = null;
    target.loading = null;
  }
}
