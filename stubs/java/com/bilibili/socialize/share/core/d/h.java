/*
 * Stand-in for BiliShare's ShareParamWebPage (com.bilibili.socialize.share.core.d, called h):
 * a web page share with a thumbnail.
 */
package com.bilibili.socialize.share.core.d;

public class h extends a_2 {

    private c_2 thumb;

    public h(String title, String content, String targetUrl) {
        super(title, content, targetUrl);
    }

    /**
     * Sets the thumbnail.
     */
    public void a(c_2 thumb) {
        this.thumb = thumb;
    }
}
