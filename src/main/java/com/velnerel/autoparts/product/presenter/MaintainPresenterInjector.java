/*
 * Assigns an ApiClient directly into a MaintainPresenter's package-visible apiService field.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

public final class MaintainPresenterInjector {
    public static void injectApi(MaintainPresenter target, ApiClient value) {
        target.apiService = value;
    }
}
