/*
 * Stand-in for BiliShare's SocializeMedia, which the code also imports as core.e: the same
 * constants, so either name gives one enum value.
 */
package com.bilibili.socialize.share.core;

public final class SocializeMedia {

    public static final e QQ = e.QQ;
    public static final e QZONE = e.QZONE;
    public static final e WEIXIN = e.WEIXIN;
    public static final e WEIXIN_MONMENT = e.WEIXIN_MONMENT;

    private SocializeMedia() {
    }
}
