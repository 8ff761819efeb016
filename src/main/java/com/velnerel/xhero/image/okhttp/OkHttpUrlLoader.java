package com.velnerel.xhero.image.okhttp;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.c.g;
import com.bumptech.glide.load.c.n;
import com.bumptech.glide.load.c.o;
import com.bumptech.glide.load.c.r;
import com.bumptech.glide.load.i;

import java.io.InputStream;

/**
 * An {@link com.bumptech.glide.load.c.n} that fetches {@link java.io.InputStream}s for {@link
 * com.bumptech.glide.load.c.g}s using a {@link okhttp3.e.a_2}.
 */
public class OkHttpUrlLoader implements n<g, InputStream> {

    public static class Factory implements o<g, InputStream> {
        /**
         * volatile so a thread that skips the lock still sees the fully assigned reference.
         */
        private static volatile okhttp3.e.a_2 sharedClient;
        private final okhttp3.e.a_2 client;

        /**
         * Constructor for a new Factory that runs requests using a static singleton client.
         */
        public Factory() {
            this(getDefaultClient());
        }

        /**
         * Constructor for a new Factory that runs requests using given client.
         */
        public Factory(@NonNull okhttp3.e.a_2 client) {
            this.client = client;
        }

        private static okhttp3.e.a_2 getDefaultClient() {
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
        public n<g, InputStream> a(r multiFactory) {
            // Each call makes a new loader, but all loaders share this factory's client.
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void a() {
            // Do nothing.
        }
    }

    private final okhttp3.e.a_2 client;

    public OkHttpUrlLoader(@NonNull okhttp3.e.a_2 client) {
        this.client = client;
    }

    @Override
    public n.a_2<InputStream> a(@NonNull g model, int width, int height,
                                @NonNull i options) {
        return new n.a_2<>(model, new com.bumptech.glide.integration.okhttp3.b_2(client, model));
    }

    @Override
    public boolean a(@NonNull g model) {
        // Accepts every g model. The registry never falls through to another loader for one.
        return true;
    }
}
