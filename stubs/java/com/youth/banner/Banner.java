/*
 * Stand-in for the youth Banner library's Banner: a small working replacement that shows the
 * given images one at a time, each loaded by the caller's ImageLoader, and moves to the next one
 * every two seconds while auto-play runs.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages change only on the two-second timer, with no swiping, indicator or click listener, unlike
 * the library's ViewPager-based Banner. setImages and start also return nothing here, where the
 * library returns the banner for chaining.
 */
public class Banner extends FrameLayout {

    private static final int DELAY_MS = 2000;

    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private int current;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            showPage((current + 1) % getChildCount());
            handler.postDelayed(this, DELAY_MS);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Builds one page per image, shows the first and starts auto-play.
     */
    public void start() {
        stopAutoPlay();
        removeAllViews();
        for (Object path : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), path, imageView);
            }
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (getChildCount() > 0) {
            showPage(0);
        }
        startAutoPlay();
    }

    public void startAutoPlay() {
        handler.removeCallbacks(nextPage);
        if (getChildCount() > 1) {
            handler.postDelayed(nextPage, DELAY_MS);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(nextPage);
    }

    private void showPage(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
