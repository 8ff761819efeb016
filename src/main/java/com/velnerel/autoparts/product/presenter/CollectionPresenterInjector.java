/*
 * Assigns an ApiClient directly into a CollectionPresenter's package-visible apiService field.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

public final class CollectionPresenterInjector {
    public static void injectApi(CollectionPresenter target, ApiClient value) {
        target.apiService = value;
    }
}
