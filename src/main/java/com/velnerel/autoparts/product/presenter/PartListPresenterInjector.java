/*
 * Assigns an ApiClient directly into a PartListPresenter's package-visible apiService field.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

public final class PartListPresenterInjector {
    public static void injectApi(PartListPresenter target, ApiClient value) {
        target.apiService = value;
    }
}
