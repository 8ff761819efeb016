/*
 * Connects a SearchCompanyAdapter.ViewHolder to its row's name, code and root views by id. unbind
 * nulls those fields and can be called only once.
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

public class SearchCompanyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchCompanyAdapter.ViewHolder target;

    @UiThread
    public SearchCompanyAdapter$ViewHolder_ViewBinding(SearchCompanyAdapter.ViewHolder target, View source) {
        // Kept so that unbind nulls fields on the same holder.
        this.target = target;

        // Throws if the id is missing or not of the given class; the quoted name labels the
        // failing field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCompanyAdapter.ViewHolder target = this.target;
        // target is null after a first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvCode = null;
        target.llRoot = null;
    }
}
