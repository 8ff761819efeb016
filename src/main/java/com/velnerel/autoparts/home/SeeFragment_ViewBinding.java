/*
 * Binds the status bar view, the RecyclerView and the LoadView of a SeeFragment's layout into its
 * fields by view id, and clears them again on unbind.
 */
package com.velnerel.autoparts.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.LoadView;

public class SeeFragment_ViewBinding implements Unbinder {
    private SeeFragment target;

    @UiThread
    public SeeFragment_ViewBinding(SeeFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source, so the layout must contain all
        // three ids.
        target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.loadview = Utils.findRequiredViewAsType(source, R.id.loadview, "field 'loadview'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SeeFragment target = this.target;
        // A second unbind call fails here instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusbar = null;
        target.rv = null;
        target.loadview = null;
    }
}
