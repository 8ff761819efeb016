/*
 * Shows a list footer that inflates a loading layout and plays its image's frame animation only
 * while the view is attached to a window.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnerel.autoparts.R;

public class FooterLoadingView extends LinearLayout {

    AnimationDrawable loadingAnimation;

    public FooterLoadingView(Context context) {
        super(context);
        init(context);
    }

    public FooterLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FooterLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The cast requires the image in R.id.iv to carry an AnimationDrawable, otherwise it throws
     * ClassCastException. A null drawable leaves the field null, which the attach and detach
     * guards then skip.
     */
    public void init(Context context) {
        inflate(context, R.layout.view_loading_footer, this);
        ImageView imageView = (ImageView) findViewById(R.id.iv);
        loadingAnimation = (AnimationDrawable) imageView.getDrawable();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips starting when nothing is set or the animation is already running.
        if (loadingAnimation == null || loadingAnimation.isRunning()) {
            return;
        }

        loadingAnimation.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops only a running animation, so a view detached before it ever played does nothing.
        if (loadingAnimation == null || !loadingAnimation.isRunning()) {
            return;
        }

        loadingAnimation.stop();
    }
}
