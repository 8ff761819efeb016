/*
 * Assigns the given ApiClient directly to a FeedBackPresenter's package-private api field, the
 * same field that onCreate fills.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

@SuppressWarnings(value = {"all"})
public final class FeedBackPresenterInjector {
    public static void injectApi(FeedBackPresenter target, ApiClient obj) {
        target.api = obj;
    }
}
