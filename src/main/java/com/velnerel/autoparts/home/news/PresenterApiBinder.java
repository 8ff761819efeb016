package com.velnerel.autoparts.home.news;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of NewsListPresenter for the component.
 */
public final class PresenterApiBinder {

    public static void bindApi(NewsListPresenter presenter, ApiClient apiService) {
        presenter.apiService = apiService;
    }
}
