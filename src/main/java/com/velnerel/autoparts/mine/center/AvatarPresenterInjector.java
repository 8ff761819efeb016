/*
 * Assigns the given ApiClient directly to an AvatarPresenter's package-private api field, the same
 * field that onCreate fills.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

@SuppressWarnings(value = {"all"})
public final class AvatarPresenterInjector {
    public static void injectApi(AvatarPresenter target, ApiClient obj) {
        target.api = obj;
    }
}
