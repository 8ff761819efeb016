package com.velnerel.xhero.image.okhttp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Returns the {@link OkHttpRequestManager} that Glide hands out for a context.
 */
public final class OkHttpGlideProvider {

    @NonNull
    public static OkHttpRequestManager getRequestManager(@NonNull Context context) {
        // Throws ClassCastException if Glide.with returns anything other than an OkHttpRequestManager.
        return (OkHttpRequestManager) Glide.with(context);
    }

}
