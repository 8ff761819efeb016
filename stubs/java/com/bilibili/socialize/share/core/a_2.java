/*
 * Stand-in for BiliShare's global share client (com.bilibili.socialize.share.core, called a_2).
 * It keeps the configuration; no share target app is installed here, so every share reports a
 * start and then error 202 to the caller's listener (if any) and sends nothing.
 */
package com.bilibili.socialize.share.core;

import android.app.Activity;

public class a_2 {

    /**
     * Status code of a failed share.
     */
    static final int ST_CODE_SHARE_ERROR = 202;

    private static final a_2 INSTANCE = new a_2();

    private b_2 config;

    public static a_2 a() {
        return INSTANCE;
    }

    /**
     * Sets the configuration.
     */
    public void a(b_2 config) {
        this.config = config;
    }

    /**
     * Shares param to media; the listener may be null.
     */
    public void a(Activity activity, e media, com.bilibili.socialize.share.core.d.a_2 param, d_2.a_2 listener) {
        if (listener == null) {
            return;
        }
        listener.a(media);
        listener.a(media, ST_CODE_SHARE_ERROR, new IllegalStateException(media + ": the app to share to is not installed"));
    }
}
