/*
 * Fills the six view fields of DraftAdapter.NormalViewHodler from the inflated draft row and
 * clears them again on unbind. Each lookup requires the view to exist with the given type, so a
 * layout without one of these ids fails when the holder is created, not later when it binds.
 */
package com.velnerel.autoparts.enquiry.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class DraftAdapter$NormalViewHodler_ViewBinding implements Unbinder {
    private DraftAdapter.NormalViewHodler target;

    @UiThread
    public DraftAdapter$NormalViewHodler_ViewBinding(DraftAdapter.NormalViewHodler target, View source) {
        this.target = target;

        // The quoted field name only labels the error message raised when a lookup fails.
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvOes = Utils.findRequiredViewAsType(source, R.id.tv_oes, "field 'tvOes'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DraftAdapter.NormalViewHodler target = this.target;
        // Because this.target is cleared before the fields are nulled, unbind can succeed only
        // once, and every later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInfo = null;
        target.tvOes = null;
        target.tvDate = null;
        target.tvDetail = null;
        target.llRoot = null;
        target.ivDel = null;
    }
}
