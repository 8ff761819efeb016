/*
 * Connects PartsSearchActivity's annotated fields and its click handler to views found under the
 * given source view. Each field is looked up by id; the required lookups fail when a view is
 * absent or of the wrong type. The four clickable views route taps to onViewClicked through a
 * debouncing listener, and references to them are kept here so unbind can detach those listeners
 * after the activity's fields are cleared. unbind nulls every field and refuses a second call.
 */
package com.velnerel.autoparts.enquiry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.enquiry.widget.PartAddDetailView;
import com.velnerel.autoparts.enquiry.widget.SubGroupDetailView;
import com.velnerel.xhero.widget.AutoNewLineLayout;
import com.velnerel.xhero.widget.ScrollColumnView;

public class PartsSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; doubles as the guard against unbinding twice.
     */
    private PartsSearchActivity target;

    /**
     * Held so listeners can still be removed in unbind after the activity's fields are nulled.
     */
    private View ivClearView;
    private View tvCancelView;
    private View ivDetailView;
    private View tvOkView;

    @UiThread
    public PartsSearchActivity_ViewBinding(final PartsSearchActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the exception thrown when the view is missing.
        target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        // A single lookup serves both the field and the click method; castView then checks the
        // view's type.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before passing one on to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.anll = Utils.findRequiredViewAsType(source, R.id.anll, "field 'anll'", AutoNewLineLayout.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.scv = Utils.findRequiredViewAsType(source, R.id.scv, "field 'scv'", ScrollColumnView.class);
        target.rvtype = Utils.findRequiredViewAsType(source, R.id.rvtype, "field 'rvtype'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_detail, "field 'ivDetail' and method 'onViewClicked'");
        target.ivDetail = Utils.castView(view, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
        ivDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.padv = Utils.findRequiredViewAsType(source, R.id.padv, "field 'padv'", PartAddDetailView.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.rvSubgroup = Utils.findRequiredViewAsType(source, R.id.rv_subgroup, "field 'rvSubgroup'", RecyclerView.class);
        target.sgdv = Utils.findRequiredViewAsType(source, R.id.sgdv, "field 'sgdv'", SubGroupDetailView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared before the views are released.
        PartsSearchActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so any later call hits the exception above.
        this.target = null;

        target.vStatus = null;
        target.et = null;
        target.ivClear = null;
        target.tvCancel = null;
        target.rv = null;
        target.anll = null;
        target.llTip = null;
        target.scv = null;
        target.rvtype = null;
        target.ivDetail = null;
        target.tvCount = null;
        target.tvOk = null;
        target.padv = null;
        target.sv = null;
        target.rvSubgroup = null;
        target.sgdv = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // classes.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivDetailView.setOnClickListener(null);
        ivDetailView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
