package com.velnerel.autoparts.mine.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Sets the api field on a LoadMoreVinCountPresenter directly, without the component.
 */
public final class LoadMoreVinCountPresenterInjector {

    // Assigns the injected api client to the presenter.
    public static void injectApi(LoadMoreVinCountPresenter presenter, ApiClient api) {
        presenter.api = api;
    }
}
