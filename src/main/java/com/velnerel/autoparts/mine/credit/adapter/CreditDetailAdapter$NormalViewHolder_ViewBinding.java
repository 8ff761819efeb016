/*
 * Binds the four views of a normal row (amount, label, date and root layout) to a NormalViewHolder
 * by id, failing if one is missing or of the wrong class. unbind may run only once: it clears the
 * target first, so a second call throws IllegalStateException before any field is touched, and
 * afterwards it nulls each view field.
 */
package com.velnerel.autoparts.mine.credit.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class CreditDetailAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private CreditDetailAdapter.NormalViewHolder target;

  @UiThread
  public CreditDetailAdapter$NormalViewHolder_ViewBinding(CreditDetailAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditDetailAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvTip = null;
    target.tvDate = null;
    target.rlRoot = null;
  }
}
