/*
 * Stand-in for BiliShare's AbsImageDownloader (com.bilibili.socialize.share.a, called a_2):
 * the app supplies a(url, path, callback), which saves the image at url to path.
 */
package com.bilibili.socialize.share.a;

public abstract class a_2 {

    protected abstract void a(String url, String path, d.a_2 callback);
}
