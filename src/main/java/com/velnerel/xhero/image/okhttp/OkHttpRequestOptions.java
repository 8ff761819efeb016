/*
 * Subclass of Glide's RequestOptions whose setters return OkHttpRequestOptions, so calls can chain
 * without casts. Each setter calls the superclass method and casts the result back, so every cast
 * relies on the superclass returning an instance of this class. OkHttpRequestBuilder and
 * OkHttpRequestManager convert plain options into this type with new
 * OkHttpRequestOptions().apply(...). decode and clone are routed through named counterparts that
 * call super, which keeps those overrides from calling themselves.
 */
package com.velnerel.xhero.image.okhttp;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose builder methods return {@link OkHttpRequestOptions}.
 */
public final class OkHttpRequestOptions extends RequestOptions implements Cloneable {

    /**
     * The cast assumes that super.clone keeps the runtime class of this object.
     */
    @CheckResult
    public final OkHttpRequestOptions cloneOptions() {
        return (OkHttpRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions dontAnimate() {
        return (OkHttpRequestOptions) super.dontAnimate();
    }

    /**
     * Used by the builder's dontTransform to clear transformations from a request.
     */
    @CheckResult
    @NonNull
    public final OkHttpRequestOptions dontTransform() {
        return (OkHttpRequestOptions) super.dontTransform();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions disallowHardwareConfig() {
        return (OkHttpRequestOptions) super.disallowHardwareConfig();
    }

    /**
     * Sets a center-crop transformation; the builder's centerCrop calls this.
     */
    @CheckResult
    @NonNull
    public final OkHttpRequestOptions centerCrop() {
        return (OkHttpRequestOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions fitCenter() {
        return (OkHttpRequestOptions) super.fitCenter();
    }

    @NonNull
    public final OkHttpRequestOptions optionalCenterCrop() {
        return (OkHttpRequestOptions) super.optionalCenterCrop();
    }

    @NonNull
    public final OkHttpRequestOptions optionalFitCenter() {
        return (OkHttpRequestOptions) super.optionalFitCenter();
    }

    /**
     * Forwards to its named counterpart, which calls super. Calling this.decode from
     * resourceClass would loop back through this override without end.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestOptions decode(@NonNull Class resourceClass) {
        return resourceClass(resourceClass);
    }

    /**
     * The annotation limits sizeMultiplier to the range 0.0 to 1.0, both ends included.
     */
    @CheckResult
    @NonNull
    public final OkHttpRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (OkHttpRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * GlideImageLoader passes the caller's width and height here only when both are nonzero.
     */
    @CheckResult
    @NonNull
    public final OkHttpRequestOptions override(int width, int height) {
        return (OkHttpRequestOptions) super.override(width, height);
    }

    /**
     * Copies the settings of other onto this object; the request classes call it on a fresh
     * instance to convert plain RequestOptions.
     */
    @CheckResult
    @NonNull
    public final OkHttpRequestOptions apply(@NonNull RequestOptions other) {
        return (OkHttpRequestOptions) super.apply(other);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions priority(@NonNull Priority priority) {
        return (OkHttpRequestOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (OkHttpRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public final <Y> OkHttpRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        // The typed form keeps option and value matched through Y.
        return (OkHttpRequestOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (OkHttpRequestOptions) super.transform(transformation);
    }

    /**
     * Selects which data, if any, Glide keeps on disk for the request.
     */
    @CheckResult
    @NonNull
    public final OkHttpRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (OkHttpRequestOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions signature(@NonNull Key signature) {
        return (OkHttpRequestOptions) super.signature(signature);
    }

    /**
     * Calls super.decode rather than this.decode, so it does not re-enter the decode override.
     */
    @CheckResult
    @NonNull
    public final OkHttpRequestOptions resourceClass(@NonNull Class<?> resourceClass) {
        return (OkHttpRequestOptions) super.decode(resourceClass);
    }

    /**
     * Passing true keeps this request's result out of the memory cache.
     */
    @CheckResult
    @NonNull
    public final OkHttpRequestOptions skipMemoryCache(boolean skip) {
        return (OkHttpRequestOptions) super.skipMemoryCache(skip);
    }

    /**
     * Forwards to cloneOptions, which calls super.clone, so this override does not call itself.
     */
    @Override
    @CheckResult
    public OkHttpRequestOptions clone() {
        return cloneOptions();
    }

    /**
     * Takes a drawable resource id that is shown while the load runs.
     */
    @CheckResult
    @NonNull
    public final OkHttpRequestOptions placeholder(@DrawableRes int resourceId) {
        return (OkHttpRequestOptions) super.placeholder(resourceId);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions useAnimationPool(boolean toggle) {
        return (OkHttpRequestOptions) super.useAnimationPool(toggle);
    }

    /**
     * Takes a drawable resource id that is shown when the load fails.
     */
    @CheckResult
    @NonNull
    public final OkHttpRequestOptions error(@DrawableRes int resourceId) {
        return (OkHttpRequestOptions) super.error(resourceId);
    }

    @CheckResult
    @NonNull
    public final OkHttpRequestOptions timeout(int timeout) {
        return (OkHttpRequestOptions) super.timeout(timeout);
    }
}
