/*
 * Lets page JavaScript read AppState.jsAuth through getAuth, which may return null.
 */
package com.velnerel.autoparts;

import android.webkit.JavascriptInterface;

public class AuthJsBridge {
    @JavascriptInterface
    public String getAuth() {
        return AppState.jsAuth;
    }

}
