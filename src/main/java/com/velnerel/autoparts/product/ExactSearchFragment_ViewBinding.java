/*
 * Binds an ExactSearchFragment to its inflated view and undoes that binding. The constructor fills
 * each annotated field from the root view. It routes taps on the brand row, the search button and
 * the extension button to the fragment's single onViewClicked. The fragment keeps the returned
 * Unbinder and calls unbind() from onDestroyView.
 */
package com.velnerel.autoparts.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class ExactSearchFragment_ViewBinding implements Unbinder {
  private ExactSearchFragment target;

  /**
   * Only the click-wired views are kept, so unbind() can remove their listeners.
   */
  private View llBrandView;

  private View tvSearchView;

  private View tvExternView;

  @UiThread
  public ExactSearchFragment_ViewBinding(ExactSearchFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, at bind time, with the field and method
    // named in the message.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    llBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order of lookups is irrelevant; each one only reads the view tree and assigns one field.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLimt = Utils.findRequiredViewAsType(source, R.id.tv_limt, "field 'tvLimt'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_extern, "field 'tvExtern' and method 'onViewClicked'");
    target.tvExtern = Utils.castView(view, R.id.tv_extern, "field 'tvExtern'", TextView.class);
    tvExternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExactSearchFragment target = this.target;
    // Calling unbind() a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBrand = null;
    target.et = null;
    target.tvBrand = null;
    target.tvSearch = null;
    target.tvLimt = null;
    target.tvUsed = null;
    target.progressBar = null;
    target.tvExtern = null;
    target.tvProcess = null;

    // Removing the listeners releases their reference to the fragment; the view fields are nulled
    // just after.
    llBrandView.setOnClickListener(null);
    llBrandView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvExternView.setOnClickListener(null);
    tvExternView = null;
  }
}
