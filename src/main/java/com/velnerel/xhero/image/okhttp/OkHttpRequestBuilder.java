package com.velnerel.xhero.image.okhttp;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

public class OkHttpRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {
    /**
     * Package-private, so only code in this package builds one directly, as
     * OkHttpRequestManager.asType does.
     */
    OkHttpRequestBuilder(@NonNull e_2 glide, @NonNull l requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@Nullable Uri uri) {
        return load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@NonNull com.bumptech.glide.f.e requestOptions) {
        return apply(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@Nullable Object model) {
        return load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@Nullable String url) {
        // Named loaders call super.a. Calling this.a would loop back through these overrides.
        return loadString(url);
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Reuses the result of a() when it is already OkHttpRequestOptions. Otherwise it copies b
        // onto a new OkHttpRequestOptions so the named setter exists. override, error,
        // dontTransform and centerCrop repeat this.
        OkHttpRequestOptions options =
                a() instanceof OkHttpRequestOptions
                        ? (OkHttpRequestOptions) a()
                        : new OkHttpRequestOptions().apply(b);

        // The result is stored back into b and this builder is returned. The call changes this
        // builder rather than a copy, so placeholder followed by error keeps both settings.
        b = options.placeholder(resourceId);
        return this;
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> override(int width, int height) {
        OkHttpRequestOptions options =
                a() instanceof OkHttpRequestOptions
                        ? (OkHttpRequestOptions) a()
                        : new OkHttpRequestOptions().apply(b);

        b = options.override(width, height);
        return this;
    }

    @Override
    @CheckResult
    public k b() {
        // The b() method returns a cloned builder. It is separate from the b field used by the
        // setters.
        return cloneRequest();
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        OkHttpRequestOptions options =
                a() instanceof OkHttpRequestOptions
                        ? (OkHttpRequestOptions) a()
                        : new OkHttpRequestOptions().apply(b);

        b = options.error(resourceId);
        return this;
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (OkHttpRequestBuilder<TranscodeType>) super.a(uri);
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.f.e requestOptions) {
        return (OkHttpRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (OkHttpRequestBuilder<TranscodeType>) super.a(model);
    }


    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> loadString(@Nullable String url) {
        return (OkHttpRequestBuilder<TranscodeType>) super.a(url);
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> dontTransform() {
        OkHttpRequestOptions options =
                a() instanceof OkHttpRequestOptions
                        ? (OkHttpRequestOptions) a()
                        : new OkHttpRequestOptions().apply(b);

        b = options.dontTransform();
        return this;
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return cloneRequest();
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<TranscodeType> centerCrop() {
        OkHttpRequestOptions options =
                a() instanceof OkHttpRequestOptions
                        ? (OkHttpRequestOptions) a()
                        : new OkHttpRequestOptions().apply(b);

        b = options.centerCrop();
        return this;
    }

    @CheckResult
    public OkHttpRequestBuilder<TranscodeType> cloneRequest() {
        // Throws ClassCastException unless the superclass clone is an OkHttpRequestBuilder.
        return ((OkHttpRequestBuilder<TranscodeType>) super.b());
    }

}
