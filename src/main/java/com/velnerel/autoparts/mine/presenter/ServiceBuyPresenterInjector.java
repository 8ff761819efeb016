package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Sets the injectable api field on the service purchase presenter directly.
 */
public final class ServiceBuyPresenterInjector {

    // Assigns the injected api client to the presenter.
    public static void injectApi(ServiceBuyPresenter presenter, ApiClient api) {
        presenter.api = api;
    }
}
