package com.velnerel.xhero.image.okhttp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.e_2;

/**
 * Returns the {@link OkHttpRequestManager} that Glide hands out for a context.
 */
public final class OkHttpGlideProvider {

    @NonNull
    public static OkHttpRequestManager getRequestManager(@NonNull Context context) {
        // Throws ClassCastException if e_2.b returns anything other than an OkHttpRequestManager.
        return (OkHttpRequestManager) e_2.b(context);
    }

}
