package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Sets the injectable api field directly, bypassing the component.
 */
public final class VinCountHistoryPresenterInjector {

    // Assigns the injected api client to the presenter.
    public static void injectApi(VinCountHistoryPresenter presenter, ApiClient api) {
        presenter.api = api;
    }
}
