/*
 * Loads images into views and into bitmaps through Glide, implementing the ImageLoader operations.
 * The view loads mostly go through OkHttpGlideProvider's request manager and chain builder calls
 * onto it. displayWithoutCache instead calls Glide.with directly and turns off both the memory and
 * disk caches. Every view method applies an explicit size only when width and height are both
 * nonzero, so a 0 in either one leaves sizing to Glide. loadBitmap decodes at the source size and
 * reports through an ImageLoadCallback rather than a view.
 */
package com.velnerel.xhero.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.velnerel.xhero.image.okhttp.OkHttpGlideProvider;

import java.io.File;

/**
 * 使用Glide框架加载图片
 */
public class GlideImageLoader implements ImageLoader {

    /**
     * Requests the image with dontTransform, so no crop or fit transformation is applied. Example:
     * width 200 and height 0 skips override, because both values must be nonzero.
     */
    private void loadCenterCrop(Context context, final String url, final ImageView imageView, int placeHolder, int error, int width, int height) {
        if (width != 0 && height != 0) {
            OkHttpGlideProvider.getRequestManager(imageView.getContext()).loadString(url).dontTransform().override(width, height).placeholder(placeHolder).error(error).into(imageView);
        } else {
            OkHttpGlideProvider.getRequestManager(imageView.getContext()).loadString(url).dontTransform().placeholder(placeHolder).error(error).into(imageView);
        }
    }

    private void loadFitCenter(Context context, final String url, final ImageView imageView, int placeHolder, int error, int width, int height) {
        if (width != 0 && height != 0) {
            OkHttpGlideProvider.getRequestManager(imageView.getContext()).loadString(url).centerCrop().override(width, height).placeholder(placeHolder).error(error).into(imageView);
        } else {
            OkHttpGlideProvider.getRequestManager(imageView.getContext()).loadString(url).centerCrop().placeholder(placeHolder).error(error).into(imageView);
        }
    }

    @Override
    public void display(Context context, String url, ImageView imageView, int placeHolder, int error, int width, int height) {
        // Every call goes to loadCenterCrop, so images shown through display get no
        // transformation.
        loadCenterCrop(context, url, imageView, placeHolder, error, width, height);
    }

    @Override
    public void loadBitmap(final Context context, String url, final ImageLoadCallback callback) {
        // A ready resource goes to onSuccess. A failed load calls onFailure with null in place of
        // an exception.
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    callback.onSuccess(resource);
                } else {
                    callback.onFailure(null);
                }
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Runs the superclass handling first, then tells the callback.
                super.onLoadFailed(errorDrawable);
                callback.onFailure(null);
            }
        };
        RequestOptions requestOptions = new RequestOptions();
        // SIZE_ORIGINAL asks for the bitmap at its source dimensions rather than a view-sized one.
        requestOptions.override(Target.SIZE_ORIGINAL);
        // DATA keeps the fetched source data in the disk cache, not the decoded result.
        requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
        // Uses the request manager that Glide.with returns for this context, not the one from
        // OkHttpGlideProvider.
        Glide.with(context)
                .asBitmap()
                .apply(requestOptions)
                .load(url)
                .into(target);
    }

    @Override
    public void displayFromFile(Context context, final String url, final ImageView imageView, int placeHolder
            , int error, int width, int height) {
        File file = new File(url.startsWith("file://") ? url.substring("file://".length()) : url);
        if (file != null && file.exists()) {
            // A file that exists on disk is center-cropped.
            if (width != 0 && height != 0) {
                OkHttpGlideProvider.getRequestManager(imageView.getContext()).loadString(url).centerCrop().override(width, height).placeholder(placeHolder).error(error).into(imageView);
            } else {
                OkHttpGlideProvider.getRequestManager(imageView.getContext()).loadString(url).centerCrop().placeholder(placeHolder).error(error).into(imageView);
            }
        } else {
            // A path that is not an existing file falls back to loadCenterCrop, so it loads
            // without a crop.
            loadCenterCrop(context, url, imageView, placeHolder, error, width, height);
        }
    }

    @Override
    public void displayWithoutCache(Context context, String url, ImageView imageView, int placeHolder, int error, int width, int height) {
        // Skipping the memory cache and using DiskCacheStrategy.NONE makes each call load the
        // image again from its source.
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(placeHolder).error(error)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // Same rule as the other view loads: override applies only when both dimensions are
        // nonzero.
        if (width != 0 && height != 0) {
            requestOptions = requestOptions.override(width, height);
        }
        Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
    }
}
