/*
 * Narrows Glide's RequestBuilder so chained calls keep returning OkHttpRequestBuilder and its own
 * setters. The option setters (placeholder, override, error, dontTransform and centerCrop) change
 * this builder in place. Each one reads the current options as OkHttpRequestOptions, converting
 * them if needed, applies one setting and stores the result back in requestOptions. The load and
 * apply methods instead delegate to the superclass and cast its result. Instances come from
 * OkHttpRequestManager.asType.
 */
package com.velnerel.xhero.image.okhttp;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class OkHttpRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private; OkHttpRequestManager.asType is the caller shown.
     */
    OkHttpRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String url) {
        // loadString calls super.load. Calling this.load would loop back through this override.
        return loadString(url);
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Reuses the result of getMutableOptions() when it is already OkHttpRequestOptions.
        // Otherwise it copies requestOptions onto a new OkHttpRequestOptions so the named setter
        // exists. override, error, dontTransform and centerCrop repeat this.
        OkHttpRequestOptions options =
                getMutableOptions() instanceof OkHttpRequestOptions
                        ? (OkHttpRequestOptions) getMutableOptions()
                        : new OkHttpRequestOptions().apply(requestOptions);

        // The result is stored back into requestOptions and this builder is returned. The call
        // changes this builder rather than a copy, so placeholder followed by error keeps both
        // settings.
        requestOptions = options.placeholder(resourceId);
        return this;
    }

    /**
     * Example: loadString(url).override(200, 100).placeholder(p) ends with options that carry both
     * the 200 by 100 size and the placeholder, because each setter builds on the stored options.
     */
    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> override(int width, int height) {
        OkHttpRequestOptions options =
                getMutableOptions() instanceof OkHttpRequestOptions
                        ? (OkHttpRequestOptions) getMutableOptions()
                        : new OkHttpRequestOptions().apply(requestOptions);

        requestOptions = options.override(width, height);
        return this;
    }

    /**
     * Same read, set and store steps as placeholder, for the image shown when the load fails.
     */
    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        OkHttpRequestOptions options =
                getMutableOptions() instanceof OkHttpRequestOptions
                        ? (OkHttpRequestOptions) getMutableOptions()
                        : new OkHttpRequestOptions().apply(requestOptions);

        requestOptions = options.error(resourceId);
        return this;
    }

    /**
     * The casts in the load and apply methods assume that the superclass returns this same builder
     * type.
     */
    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (OkHttpRequestBuilder<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return (OkHttpRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (OkHttpRequestBuilder<TranscodeType>) super.load(model);
    }


    /**
     * Calls super.load directly, which is why the load(String) override can forward here without
     * recursion.
     */
    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> loadString(@Nullable String url) {
        return (OkHttpRequestBuilder<TranscodeType>) super.load(url);
    }

    /**
     * GlideImageLoader's non-cropping loads rely on this to turn transformation off.
     */
    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> dontTransform() {
        OkHttpRequestOptions options =
                getMutableOptions() instanceof OkHttpRequestOptions
                        ? (OkHttpRequestOptions) getMutableOptions()
                        : new OkHttpRequestOptions().apply(requestOptions);

        requestOptions = options.dontTransform();
        return this;
    }

    /**
     * Forwards to cloneRequest, which calls super.clone, so this override is not entered again.
     */
    @Override
    @CheckResult
    public OkHttpRequestBuilder<TranscodeType> clone() {
        return cloneRequest();
    }

    /**
     * Same steps as placeholder, storing options with center-crop set.
     */
    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> centerCrop() {
        OkHttpRequestOptions options =
                getMutableOptions() instanceof OkHttpRequestOptions
                        ? (OkHttpRequestOptions) getMutableOptions()
                        : new OkHttpRequestOptions().apply(requestOptions);

        requestOptions = options.centerCrop();
        return this;
    }

    @CheckResult
    public OkHttpRequestBuilder<TranscodeType> cloneRequest() {
        return ((OkHttpRequestBuilder<TranscodeType>) super.clone());
    }

}
