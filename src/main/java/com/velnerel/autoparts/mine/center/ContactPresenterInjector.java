/*
 * Assigns the given ApiClient directly to a ContactPresenter's package-private api field, the same
 * field that onCreate fills.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

@SuppressWarnings(value = {"all"})
public final class ContactPresenterInjector {
    public static void injectApi(ContactPresenter target, ApiClient obj) {
        target.api = obj;
    }
}
