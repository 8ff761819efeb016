/*
 * Stand-in for BiliShare's ShareParamImage (com.bilibili.socialize.share.core.d, called e):
 * an image share.
 */
package com.bilibili.socialize.share.core.d;

public class e extends a_2 {

    private c_2 image;

    public e(String title, String content, String targetUrl) {
        super(title, content, targetUrl);
    }

    /**
     * Sets the image.
     */
    public void a(c_2 image) {
        this.image = image;
    }
}
