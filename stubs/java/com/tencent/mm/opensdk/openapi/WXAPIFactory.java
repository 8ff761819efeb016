/*
 * Stand-in for the WeChat open SDK's WXAPIFactory. WeChat is not installed here: the api answers
 * not installed, support level 0, and sends no request.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    /**
     * The support level of a WeChat that takes payments.
     */
    static final int PAY_SUPPORTED_SDK_INT = 570425345;

    /**
     * Tests only: a test in this package may set it to act as if WeChat were installed; nothing in
     * the app can. Even then no request leaves: sendReq only keeps it in sentReq.
     */
    static boolean installed = false;
    /**
     * Tests only: the last request sendReq took while installed.
     */
    static PayReq sentReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return installed;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public int getWXAppSupportAPI() {
                return installed ? PAY_SUPPORTED_SDK_INT : 0;
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (!installed) {
                    return false;
                }
                sentReq = req;
                return true;
            }
        };
    }
}
