/*
 * Binds ScanActivity to its layout in one pass. The constructor looks up every required view by
 * id, casts it to its field's type and stores it on the activity. Seven of those views also get a
 * debounced click listener that forwards to the activity's single onViewClicked, and the binding
 * keeps a reference to each of them. The constructor must run before the activity reads any bound
 * field. unbind nulls every field it set and then detaches the seven listeners, and it may run
 * only once.
 */
package com.velnerel.autoparts.ocr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.widget.FrameLayoutWithHole;

/**
 * Wires ScanActivity's bound fields and its shared click handler to activity_scan; unbind reverses
 * the wiring. (The binding ButterKnife's processor makes from the activity's annotations.)
 */
public class ScanActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private ScanActivity target;
    /**
     * The seven views that got a click listener, kept only so unbind can remove those listeners;
     * the other bound views need no such reference.
     */
    private View ivBackView;
    private View tvBackView;
    private View tvInputView;
    private View tvRightView;
    private View tvFlashView;
    private View tvHistoryView;
    private View tvPicView;

    /**
     * Runs on the main thread, after the activity's content view holds a layout with every id
     * looked up here; a missing id or a view of another class throws an IllegalStateException
     * whose message names the field from the description string.
     */
    @UiThread
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is looked up once, cast into the field,
        // remembered for unbind, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops a further click that arrives before the main thread has
        // handled the first, so a quick double tap does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to the same onViewClicked, which must tell them
                // apart by the id of v; a tap on tv_flash, for example, arrives with v.getId()
                // equal to R.id.tv_flash.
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
        view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
        target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
        tvInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call and not kept here, since
        // unbind only has to null their fields.
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_flash, "field 'tvFlash' and method 'onViewClicked'");
        target.tvFlash = Utils.castView(view, R.id.tv_flash, "field 'tvFlash'", TextView.class);
        tvFlashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
        target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
        tvHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
        target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
        tvPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flw = Utils.findRequiredViewAsType(source, R.id.flw, "field 'flw'", FrameLayoutWithHole.class);
        target.scanHorizontalLineImageView = Utils.findRequiredViewAsType(source, R.id.scanHorizontalLineImageView, "field 'scanHorizontalLineImageView'", ImageView.class);
        target.flRect = Utils.findRequiredViewAsType(source, R.id.fl_rect, "field 'flRect'", FrameLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.surfaceviewCamera = Utils.findRequiredViewAsType(source, R.id.surfaceview_camera, "field 'surfaceviewCamera'", SurfaceView.class);
        target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
        // Plain View fields need no cast, so the uncast lookup is enough.
        target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
        target.vHistoryBlank = Utils.findRequiredView(source, R.id.v_history_blank, "field 'vHistoryBlank'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before anything else, so a second call throws instead of touching
        // fields already nulled.
        ScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All sixteen bound fields are nulled so the activity no longer points at views of a
        // layout that is going away.
        target.ivBack = null;
        target.tvBack = null;
        target.tvInput = null;
        target.tvRight = null;
        target.rlTop = null;
        target.tvFlash = null;
        target.tvHistory = null;
        target.tvPic = null;
        target.flw = null;
        target.scanHorizontalLineImageView = null;
        target.flRect = null;
        target.tvTip = null;
        target.surfaceviewCamera = null;
        target.re = null;
        target.vBg = null;
        target.vHistoryBlank = null;

        // Removing each listener drops the anonymous listener, which holds the activity, from a
        // view that may outlive this binding; the view reference is then released too.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvInputView.setOnClickListener(null);
        tvInputView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvFlashView.setOnClickListener(null);
        tvFlashView = null;
        tvHistoryView.setOnClickListener(null);
        tvHistoryView = null;
        tvPicView.setOnClickListener(null);
        tvPicView = null;
    }
}
