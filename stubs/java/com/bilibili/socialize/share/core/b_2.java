/*
 * Stand-in for BiliShare's BiliShareConfiguration (com.bilibili.socialize.share.core, called
 * b_2) and its Builder (a_2). The configuration is only kept; nothing here reaches an app.
 */
package com.bilibili.socialize.share.core;

import android.content.Context;

public class b_2 {

    final Context context;
    final com.bilibili.socialize.share.a.a_2 imageDownloader;
    final String qqAppId;
    final String wechatAppId;
    final String sinaAppKey;
    final String sinaRedirectUrl;
    final String sinaScope;

    private b_2(a_2 builder) {
        context = builder.context;
        imageDownloader = builder.imageDownloader;
        qqAppId = builder.qqAppId;
        wechatAppId = builder.wechatAppId;
        sinaAppKey = builder.sinaAppKey;
        sinaRedirectUrl = builder.sinaRedirectUrl;
        sinaScope = builder.sinaScope;
    }

    public static class a_2 {

        private final Context context;
        private com.bilibili.socialize.share.a.a_2 imageDownloader;
        private String qqAppId;
        private String wechatAppId;
        private String sinaAppKey;
        private String sinaRedirectUrl;
        private String sinaScope;

        public a_2(Context context) {
            this.context = context.getApplicationContext();
        }

        /**
         * Image downloader for share thumbnails.
         */
        public a_2 a(com.bilibili.socialize.share.a.a_2 imageDownloader) {
            this.imageDownloader = imageDownloader;
            return this;
        }

        /**
         * QQ app id.
         */
        public a_2 a(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        /**
         * WeChat app id.
         */
        public a_2 b(String wechatAppId) {
            this.wechatAppId = wechatAppId;
            return this;
        }

        /**
         * Sina Weibo app key, redirect url and scope.
         */
        public a_2 a(String appKey, String redirectUrl, String scope) {
            this.sinaAppKey = appKey;
            this.sinaRedirectUrl = redirectUrl;
            this.sinaScope = scope;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
