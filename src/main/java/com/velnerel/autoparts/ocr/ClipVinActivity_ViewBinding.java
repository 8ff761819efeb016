/*
 * Connects ClipVinActivity's annotated view fields to views found under a source view and routes
 * clicks from four views to its onViewClicked. The constructor looks up each required view, casts
 * it to the field's type and keeps a reference to each clickable view. unbind reverses this,
 * nulling the fields and removing the click listeners. DebouncingOnClickListener is ButterKnife's
 * listener that drops clicks fired in quick succession.
 */
package com.velnerel.autoparts.ocr;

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
import com.velnerel.autoparts.pic.clip.ClipViewLayout;

public class ClipVinActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private ClipVinActivity target;

    /**
     * Kept only so unbind can detach the listeners it attached.
     */
    private View ivBackView;
    private View tvBackView;
    private View tvAplayView;
    private View tvInputView;

    @UiThread
    public ClipVinActivity_ViewBinding(final ClipVinActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout. The description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_aplay, "field 'tvAplay' and method 'onViewClicked'");
        target.tvAplay = Utils.castView(view, R.id.tv_aplay, "field 'tvAplay'", TextView.class);
        tvAplayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two views get no click handler, so only the field is set.
        target.clipViewLayout1 = Utils.findRequiredViewAsType(source, R.id.clipViewLayout1, "field 'clipViewLayout1'", ClipViewLayout.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // tv_input has no field in the activity, so this stored view is the only reference used to
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
        tvInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClipVinActivity target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null.
        target.ivBack = null;
        target.tvBack = null;
        target.tvAplay = null;
        target.clipViewLayout1 = null;
        target.rlTop = null;

        // Removing each listener drops the views' references back to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvAplayView.setOnClickListener(null);
        tvAplayView = null;
        tvInputView.setOnClickListener(null);
        tvInputView = null;
    }
}
