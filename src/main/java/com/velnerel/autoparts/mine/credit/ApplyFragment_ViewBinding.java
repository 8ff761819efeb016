/*
 * Connects ApplyFragment's view fields to views found in the inflated layout, and sends clicks on
 * five of them to onViewClicked. The constructor runs with the fragment and the root view. Each
 * required lookup throws when the id is missing or the view has the wrong type, and the
 * description string is used in that error message. Clickable views are also kept in private
 * fields, so unbind can detach their listeners after the fragment's fields are nulled. Clicks go
 * through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.velnerel.autoparts.mine.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.pic.PicAddGroupView;

public class ApplyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private ApplyFragment target;
    /**
     * These private references let unbind remove listeners without depending on the fragment's
     * fields.
     */
    private View tvDowloadView;
    private View ivZhengView;
    private View ivFanView;
    private View tvOkView;
    private View tvApplyAginView;

    @UiThread
    public ApplyFragment_ViewBinding(final ApplyFragment target, View source) {
        this.target = target;

        // The description names both the field and the click method, so a missing view reports
        // which binding failed.
        View view = Utils.findRequiredView(source, R.id.tv_dowload, "field 'tvDowload' and method 'onViewClicked'");
        target.tvDowload = Utils.castView(view, R.id.tv_dowload, "field 'tvDowload'", TextView.class);
        tvDowloadView = view;
        // Every clickable view forwards the clicked View, so onViewClicked can tell them apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onViewClicked'");
        target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
        ivZhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onViewClicked'");
        target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", ImageView.class);
        ivFanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler use the combined find-and-cast lookup and are not kept
        // privately.
        target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", LinearLayout.class);
        target.llApplying = Utils.findRequiredViewAsType(source, R.id.ll_applying, "field 'llApplying'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_agin, "field 'tvApplyAgin' and method 'onViewClicked'");
        target.tvApplyAgin = Utils.castView(view, R.id.tv_apply_agin, "field 'tvApplyAgin'", TextView.class);
        tvApplyAginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llApplyfailed = Utils.findRequiredViewAsType(source, R.id.ll_applyfailed, "field 'llApplyfailed'", LinearLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        // pagv must be a PicAddGroupView, or the cast in the lookup fails.
        target.pagv = Utils.findRequiredViewAsType(source, R.id.pagv, "field 'pagv'", PicAddGroupView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first; a second unbind then throws instead
        // of running twice.
        ApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field that the constructor assigned on the fragment.
        target.tvDowload = null;
        target.ivZheng = null;
        target.ivFan = null;
        target.tvOk = null;
        target.llApply = null;
        target.llApplying = null;
        target.tvApplyAgin = null;
        target.llApplyfailed = null;
        target.sv = null;
        target.pagv = null;

        // Detaches listeners so the views stop referencing the fragment through the click
        // closures.
        tvDowloadView.setOnClickListener(null);
        tvDowloadView = null;
        ivZhengView.setOnClickListener(null);
        ivZhengView = null;
        ivFanView.setOnClickListener(null);
        ivFanView = null;
        tvOkView.setOnClickListener(null);
        tvOkView = null;
        tvApplyAginView.setOnClickListener(null);
        tvApplyAginView = null;
    }
}
