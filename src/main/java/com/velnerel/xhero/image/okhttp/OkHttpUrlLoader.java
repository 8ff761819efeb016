package com.velnerel.xhero.image.okhttp;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * An {@link com.bumptech.glide.load.model.ModelLoader} that fetches {@link java.io.InputStream}s for {@link
 * com.bumptech.glide.load.model.GlideUrl}s using a {@link okhttp3.Call.Factory}.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * volatile so a thread that skips the lock still sees the fully assigned reference.
         */
        private static volatile okhttp3.Call.Factory sharedClient;
        private final okhttp3.Call.Factory client;

        /**
         * Constructor for a new Factory that runs requests using a static singleton client.
         */
        public Factory() {
            this(getDefaultClient());
        }

        /**
         * Constructor for a new Factory that runs requests using given client.
         */
        public Factory(@NonNull okhttp3.Call.Factory client) {
            this.client = client;
        }

        private static okhttp3.Call.Factory getDefaultClient() {
            // Double-checked locking. OkHttpHolder.getClient runs at most once, because later
            // calls return the cached client.
            if (sharedClient == null) {
                synchronized (Factory.class) {
                    if (sharedClient == null) {
                        sharedClient = com.velnerel.xhero.cache.OkHttpHolder.getClient();
                    }
                }
            }

            return sharedClient;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Each call makes a new loader, but all loaders share this factory's client.
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    private final okhttp3.Call.Factory client;

    public OkHttpUrlLoader(@NonNull okhttp3.Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height,
                                @NonNull Options options) {
        return new LoadData<>(model, new com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl model. The registry never falls through to another loader for one.
        return true;
    }
}
