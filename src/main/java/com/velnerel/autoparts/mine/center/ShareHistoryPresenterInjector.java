/*
 * Assigns the given ApiClient directly to a ShareHistoryPresenter's package-private api field, the
 * same field that onCreate fills.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

@SuppressWarnings(value = {"all"})
public final class ShareHistoryPresenterInjector {
    public static void injectApi(ShareHistoryPresenter target, ApiClient obj) {
        target.api = obj;
    }
}
