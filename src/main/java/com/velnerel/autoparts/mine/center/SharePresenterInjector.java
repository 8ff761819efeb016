/*
 * Assigns the given ApiClient directly to a SharePresenter's package-private api field, the same
 * field that onCreate fills.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

@SuppressWarnings(value = {"all"})
public final class SharePresenterInjector {
    public static void injectApi(SharePresenter target, ApiClient obj) {
        target.api = obj;
    }
}
