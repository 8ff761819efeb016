/*
 * Stand-in for BiliShare's ShareImage (com.bilibili.socialize.share.core.d, called c_2): an
 * image given as a bitmap or a url.
 */
package com.bilibili.socialize.share.core.d;

import android.graphics.Bitmap;

public class c_2 {

    private Bitmap bitmap;
    private String url;

    public c_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public c_2(String url) {
        this.url = url;
    }
}
