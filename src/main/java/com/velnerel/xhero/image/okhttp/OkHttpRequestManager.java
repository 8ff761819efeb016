/*
 * Request manager that makes every builder it creates an OkHttpRequestBuilder and stores its
 * options as OkHttpRequestOptions. The generic as method is routed to asType, which builds the
 * subclass. The typed asBitmap, asDrawable and load methods cast the superclass result to that
 * subclass. OkHttpGlideProvider's cast depends on Glide handing out this class for a context.
 */
package com.velnerel.xhero.image.okhttp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link OkHttpRequestBuilder}s and keeps its options
 * as {@link OkHttpRequestOptions}.
 */
public class OkHttpRequestManager extends RequestManager {

    public OkHttpRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * The raw types match the raw signature overridden here; asType supplies the builder subclass.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder as(@NonNull Class resourceClass) {
        return asType(resourceClass);
    }

    /**
     * Forwards to loadString, which calls super.load, so this override is not entered again.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String string) {
        return loadString(string);
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Keeps stored options as OkHttpRequestOptions. A plain RequestOptions has its settings
        // applied onto a fresh instance before it is passed up.
        if (!(toSet instanceof OkHttpRequestOptions)) {
            // Example: options made by a plain RequestOptions().centerCrop() become an
            // OkHttpRequestOptions with center-crop set.
            toSet = new OkHttpRequestOptions().apply(toSet);
        }
        super.setRequestOptions(toSet);
    }

    @NonNull
    @CheckResult
    public OkHttpRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (OkHttpRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public OkHttpRequestBuilder<Drawable> loadString(@Nullable String string) {
        return (OkHttpRequestBuilder<Drawable>) super.load(string);
    }

    @NonNull
    @CheckResult
    public <ResourceType> OkHttpRequestBuilder<ResourceType> asType(
            @NonNull Class<ResourceType> resourceClass) {
        // Passes the glide and context held by this manager, plus the manager itself, so the
        // builder is tied to this manager.
        return new OkHttpRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @NonNull
    @CheckResult
    public OkHttpRequestBuilder<Bitmap> asBitmap() {
        // The cast succeeds only when super.asBitmap creates its builder through as, which here
        // always gives an OkHttpRequestBuilder.
        return (OkHttpRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    public OkHttpRequestBuilder<Drawable> asDrawable() {
        return (OkHttpRequestBuilder<Drawable>) super.asDrawable();
    }

}
