/*
 * Connects BlurSearchFragment's annotated fields to views found in the inflated layout, and sends
 * clicks on the brand row, the search button and the extern button to its onViewClicked. The
 * constructor fills every field and keeps the three clickable views so that unbind can detach
 * their listeners. Unbind then clears the fragment's fields and its own references, and it may run
 * only once.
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

public class BlurSearchFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which also guards against a second unbind.
     */
    private BlurSearchFragment target;

    /**
     * These three views are kept only so unbind can remove the click listeners set on them.
     */
    private View searchView;
    private View externView;
    private View brandView;

    @UiThread
    public BlurSearchFragment_ViewBinding(final BlurSearchFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the given description if the layout lacks the id, so the
        // layout must contain every bound view.
        view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
        target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
        brandView = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, which
        // guards against two clicks being handled in the same pass.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvLimt = Utils.findRequiredViewAsType(source, R.id.tv_limt, "field 'tvLimt'", TextView.class);
        target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tvProcess = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tvProcess'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_extern, "field 'tvExtern' and method 'onViewClicked'");
        target.tvExtern = Utils.castView(view, R.id.tv_extern, "field 'tvExtern'", TextView.class);
        externView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        BlurSearchFragment target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBrand = null;
        target.et = null;
        target.tvBrand = null;
        target.tvSearch = null;
        target.tvLimt = null;
        target.tvUsed = null;
        target.progressBar = null;
        target.tvProcess = null;
        target.tvExtern = null;

        // Removing the listeners releases the anonymous classes that hold the fragment, so these
        // views no longer reference it.
        brandView.setOnClickListener(null);
        brandView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        externView.setOnClickListener(null);
        externView = null;
    }
}
