/*
 * Shows a loading indicator: an image that spins around its center while the view is attached, and
 * a tip text set from outside. The animation is rebuilt on every attach and cleared on detach.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnerel.autoparts.R;

public class LoadView extends FrameLayout {

    ImageView ivLoading;
    TextView tvTip;

    public LoadView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Makes one turn every 2000 ms at constant speed and repeats without end. Fill-after keeps the
     * last angle applied, and the 10 ms offset delays the first turn slightly.
     */
    private void startRotation() {
        RotateAnimation rotate = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        rotate.setDuration(2000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setFillAfter(true);
        rotate.setStartOffset(10);

        ivLoading.setAnimation(rotate);
    }

    private void init(Context context) {
        // Inflates into this view, so the two lookups below search the newly added children.
        inflate(context, R.layout.view_loading, this);
        ivLoading = (ImageView) findViewById(R.id.iv_loading);
        tvTip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRotation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the animation on detach stops the endless spin; the next attach builds a new
        // one.
        ivLoading.clearAnimation();
    }

    /**
     * Works at any time after construction, because each constructor runs init.
     */
    public void setTip(String tip) {
        tvTip.setText(tip);
    }
}
