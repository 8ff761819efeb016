/*
 * Wires a ProblemListAdapter.ViewHodler to its row's title, content and root views when
 * ButterKnife.bind runs in the holder's constructor, and nulls them again on unbind. Each lookup
 * throws an exception naming the field if the id is missing under source or the view has another
 * type.
 */
package com.velnerel.autoparts.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ProblemListAdapter$ViewHodler_ViewBinding implements Unbinder {
  private ProblemListAdapter.ViewHodler target;

  @UiThread
  public ProblemListAdapter$ViewHodler_ViewBinding(ProblemListAdapter.ViewHodler target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemListAdapter.ViewHodler target = this.target;
    // target is cleared before the fields, so any later unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.llRoot = null;
  }
}
