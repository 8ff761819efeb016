/*
 * Stand-in for BiliShare's BaseShareParam (com.bilibili.socialize.share.core.d, called a_2):
 * title, text and target url of a share.
 */
package com.bilibili.socialize.share.core.d;

public abstract class a_2 {

    protected String title;
    protected String content;
    protected String targetUrl;

    public a_2(String title, String content, String targetUrl) {
        this.title = title;
        this.content = content;
        this.targetUrl = targetUrl;
    }

    /**
     * Sets the share text.
     */
    public void a(String content) {
        this.content = content;
    }
}
