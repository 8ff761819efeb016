package com.velnerel.xhero.image.okhttp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.c.h;
import com.bumptech.glide.c.m;
import com.bumptech.glide.e_2;
import com.bumptech.glide.k;
import com.bumptech.glide.l;

/**
 * Request manager that hands out {@link OkHttpRequestBuilder}s and keeps its options
 * as {@link OkHttpRequestOptions}.
 */
public class OkHttpRequestManager extends l {

    public OkHttpRequestManager(@NonNull e_2 glide, @NonNull h lifecycle, @NonNull m treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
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
    public k a(@NonNull Class resourceClass) {
        // Builds an OkHttpRequestBuilder through asType, so this manager hands out that builder
        // type for any resource class.
        return asType(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public k a(@Nullable String string) {
        return loadString(string);
    }

    @Override
    protected void a(@NonNull com.bumptech.glide.f.e toSet) {
        // Keeps stored options as OkHttpRequestOptions. A plain e has its settings applied onto a
        // fresh instance before it is passed up.
        if (!(toSet instanceof OkHttpRequestOptions)) {
            toSet = new OkHttpRequestOptions().apply(toSet);
        }
        super.a(toSet);
    }

    @NonNull
    @CheckResult
    public OkHttpRequestBuilder<Drawable> load(@Nullable Uri uri) {
        // This cast, and those in loadString, asBitmap and asDrawable, hold only when the
        // superclass returns an OkHttpRequestBuilder.
        return (OkHttpRequestBuilder<Drawable>) super.a(uri);
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (OkHttpRequestBuilder<Drawable>) super.a(string);
    }

    @NonNull
    @CheckResult
    public <ResourceType> OkHttpRequestBuilder<ResourceType> asType(
            @NonNull Class<ResourceType> resourceClass) {
        return new OkHttpRequestBuilder<>(this.a, this, resourceClass, this.b);
    }

    @Override
    @CheckResult
    @NonNull
    public k f() {
        return asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public k g() {
        return asDrawable();
    }

    @NonNull
    @CheckResult
    public OkHttpRequestBuilder<Bitmap> asBitmap() {
        return (OkHttpRequestBuilder<Bitmap>) super.f();
    }

    @NonNull
    @CheckResult
    public OkHttpRequestBuilder<Drawable> asDrawable() {
        return (OkHttpRequestBuilder<Drawable>) super.g();
    }

}
