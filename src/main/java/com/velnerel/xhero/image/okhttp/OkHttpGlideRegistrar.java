package com.velnerel.xhero.image.okhttp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.e_2;
import com.bumptech.glide.j;
import com.bumptech.glide.load.c.g;

import java.io.InputStream;

/**
 * Registers {@link OkHttpUrlLoader.Factory} for {@link com.bumptech.glide.load.c.g} models
 * in Glide's registry.
 */
public final class OkHttpGlideRegistrar extends com.bumptech.glide.d.d {

    @Override
    public void a(@NonNull Context context, @NonNull e_2 glide,
                  @NonNull j registry) {
        // Each no-argument Factory uses the shared client from getDefaultClient.
        registry.b(g.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }

}
