package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Sets the injectable api field on the presenter directly.
 */
public final class ServiceOrderPresenterInjector {

    // Assigns the injected api client to the presenter.
    public static void injectApi(ServiceOrderPresenter presenter, ApiClient api) {
        presenter.api = api;
    }
}
