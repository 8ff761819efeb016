/*
 * Registers, as a Glide library module, a loader that fetches GlideUrl models as InputStreams
 * through OkHttp in place of the loaders already set for that pair.
 */
package com.velnerel.xhero.image.okhttp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

/**
 * Registers {@link OkHttpUrlLoader.Factory} for {@link com.bumptech.glide.load.model.GlideUrl} models
 * in Glide's registry.
 */
public final class OkHttpGlideRegistrar extends com.bumptech.glide.module.LibraryGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                  @NonNull Registry registry) {
        // The no-argument Factory shares one client across all builds, taken lazily from
        // OkHttpHolder.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

}
