/*
 * Binds nine toolbar views to the matching fields of an XToolbar and sends clicks on all of them
 * to the target's single onViewClicked(View) method, which must tell them apart by the view it
 * receives. The constructor looks up each view by id in source, casts it into the target's field
 * and installs a debouncing click listener, keeping its own reference to each view. unbind undoes
 * this once: it nulls the target's fields, removes every listener and drops the references, and a
 * second call throws.
 */
package com.velnerel.autoparts.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;

public class XToolbar_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind detects a repeat call.
     */
    private XToolbar target;

    /**
     * Kept apart from the target's fields so unbind can still detach the listeners after clearing
     * those fields.
     */
    private View closeView;
    private View backView;
    private View backTextView;
    private View rightView;
    private View right2View;
    private View rightCountView;
    private View titleView;
    private View rightTextView;
    private View toolView;

    @UiThread
    public XToolbar_ViewBinding(XToolbar target, View source) {
        this.target = target;


        // findRequiredView throws an exception naming the field and method if the id is missing
        // from source, so the layout must contain all nine ids.
        View closeIcon = Utils.findRequiredView(source, R.id.tb_iv_close, "field 'tbIvClose' and method 'onViewClicked'");
        // castView also throws if the view found is not an ImageView.
        target.tbIvClose = Utils.castView(closeIcon, R.id.tb_iv_close, "field 'tbIvClose'", ImageView.class);
        closeView = closeIcon;
        // The debouncing listener drops taps that arrive too quickly after the last one, so a
        // rapid double tap calls onViewClicked once.
        closeIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View backicon = Utils.findRequiredView(source, R.id.tb_iv_back, "field 'tbIvBack' and method 'onViewClicked'");
        target.tbIvBack = Utils.castView(backicon, R.id.tb_iv_back, "field 'tbIvBack'", ImageView.class);
        backView = backicon;
        backicon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View backText = Utils.findRequiredView(source, R.id.tb_tv_back, "field 'tbTvBack' and method 'onViewClicked'");
        target.tbTvBack = Utils.castView(backText, R.id.tb_tv_back, "field 'tbTvBack'", TextView.class);
        backTextView = backText;
        backText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View rightIcon = Utils.findRequiredView(source, R.id.tb_iv_right, "field 'tbIvRight' and method 'onViewClicked'");
        target.tbIvRight = Utils.castView(rightIcon, R.id.tb_iv_right, "field 'tbIvRight'", ImageView.class);
        rightView = rightIcon;
        rightIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View right2Icon = Utils.findRequiredView(source, R.id.tb_iv_right2, "field 'tbIvRight2' and method 'onViewClicked'");
        target.tbIvRight2 = Utils.castView(right2Icon, R.id.tb_iv_right2, "field 'tbIvRight2'", ImageView.class);
        right2View = right2Icon;
        right2Icon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The count badge is clickable on its own and reaches onViewClicked with its own view, not
        // with the right icon.
        View rightCountT = Utils.findRequiredView(source, R.id.tb_tv_rightCount, "field 'tbTvRightCount' and method 'onViewClicked'");
        target.tbTvRightCount = Utils.castView(rightCountT, R.id.tb_tv_rightCount, "field 'tbTvRightCount'", TextView.class);
        rightCountView = rightCountT;
        rightCountT.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View titleText = Utils.findRequiredView(source, R.id.tb_tv_title, "field 'tbTvTitle' and method 'onViewClicked'");
        target.tbTvTitle = Utils.castView(titleText, R.id.tb_tv_title, "field 'tbTvTitle'", TextView.class);
        titleView = titleText;
        titleText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View rightText = Utils.findRequiredView(source, R.id.tb_tv_right, "field 'tbTvRight' and method 'onViewClicked'");
        target.tbTvRight = Utils.castView(rightText, R.id.tb_tv_right, "field 'tbTvRight'", TextView.class);
        rightTextView = rightText;
        rightText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The whole tool layout gets a listener as well, so a tap on its empty area reaches
        // onViewClicked with the RelativeLayout as the view.
        View toolLayout = Utils.findRequiredView(source, R.id.tb_rl_tool, "field 'tbRlTool' and method 'onViewClicked'");
        target.tbRlTool = Utils.castView(toolLayout, R.id.tb_rl_tool, "field 'tbRlTool'", RelativeLayout.class);
        toolView = toolLayout;
        toolLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        XToolbar xToolbar = this.target;
        // A second call throws rather than doing nothing, because the first call set target to
        // null.
        if (xToolbar == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding counts as unbound even if a later step in this method
        // fails.
        this.target = null;
        xToolbar.tbIvClose = null;
        xToolbar.tbIvBack = null;
        xToolbar.tbTvBack = null;
        xToolbar.tbIvRight = null;
        xToolbar.tbIvRight2 = null;
        xToolbar.tbTvRightCount = null;
        xToolbar.tbTvTitle = null;
        xToolbar.tbTvRight = null;
        xToolbar.tbRlTool = null;


        // Removing the listeners stops clicks from reaching a target whose fields are now null.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;

        this.backTextView.setOnClickListener(null);
        this.backTextView = null;

        this.rightView.setOnClickListener(null);
        this.rightView = null;

        this.right2View.setOnClickListener(null);
        this.right2View = null;

        this.rightCountView.setOnClickListener(null);
        this.rightCountView = null;

        this.titleView.setOnClickListener(null);
        this.titleView = null;

        this.rightTextView.setOnClickListener(null);
        this.rightTextView = null;

        this.toolView.setOnClickListener(null);
        this.toolView = null;

    }
}
