/*
 * Stand-in for BiliShare's SocializeMedia enum (com.bilibili.socialize.share.core, called e):
 * the share targets the app offers. SocializeMedia holds the same constants under that name.
 */
package com.bilibili.socialize.share.core;

public enum e {
    QQ, QZONE, WEIXIN, WEIXIN_MONMENT
}
