/*
 * Wires a ShareActivity to its inflated layout. The constructor looks up each required view by id,
 * stores typed references in the activity's fields and attaches debounced click listeners; unbind
 * reverses all of that. Views that get a click listener are also kept in this object's own fields,
 * because only through them can unbind detach the listeners later. Construction must come before
 * any use of the activity's fields, and unbind may run only once per instance.
 */
package com.velnerel.autoparts.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.XToolbar;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Held only so unbind can detach its listener; the four share views below are kept for the same
   * reason.
   */
  private View detailView;

  private View wxView;

  private View pengyouView;

  private View qqView;

  private View qqzoneView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both for the tvDetail field and for the click handler, so the cast
    // below checks the same instance that receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.xtb = Utils.findRequiredViewAsType(source, R.id.xtb, "field 'xtb'", XToolbar.class);
    // All four share views call the one onShareViewClicked handler. It receives the clicked view
    // and has to tell them apart from it.
    view = Utils.findRequiredView(source, R.id.tv_wx, "method 'onShareViewClicked'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pengyou, "method 'onShareViewClicked'");
    pengyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onShareViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qqzone, "method 'onShareViewClicked'");
    qqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second call fails here, because the first call nulls target before it clears anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvCount = null;
    target.tvScore = null;
    target.xtb = null;

    detailView.setOnClickListener(null);
    detailView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    pengyouView.setOnClickListener(null);
    pengyouView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qqzoneView.setOnClickListener(null);
    qqzoneView = null;
  }
}
