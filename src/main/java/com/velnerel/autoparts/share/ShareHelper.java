/*
 * Holds one process-wide share setup, built by init from a context, and forwards share calls. init
 * must run before getInstance, which returns null until then, and each call to init builds a new
 * instance and a new configuration. The configuration is built with a ShareImageTask and handed to
 * the object returned by com.bilibili.socialize.share.core.a_2.a(). share passes its four
 * arguments unchanged to that same object.
 */
package com.velnerel.autoparts.share;

import android.app.Activity;
import android.content.Context;

import com.bilibili.socialize.share.core.d_2;
import com.bilibili.socialize.share.core.e;

public final class ShareHelper {

    private static ShareHelper instance;

    private ShareHelper(Context context) {

        com.bilibili.socialize.share.core.b_2 shareConfig = new com.bilibili.socialize.share.core.b_2.a_2(context)
                .a(new ShareImageTask())
                .a("YOUR_QQ_APP_ID")
                .b("YOUR_WECHAT_APP_ID")
                .a("", null, null)
                .a();

        com.bilibili.socialize.share.core.a_2.a().a(shareConfig);

    }

    public static ShareHelper getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new ShareHelper(context);
    }

    public void share(Activity activity, e shareMedia, com.bilibili.socialize.share.core.d.a_2 shareCallback, d_2.a_2 requestListener) {
        com.bilibili.socialize.share.core.a_2.a().a(activity, shareMedia, shareCallback, requestListener);
    }
}
