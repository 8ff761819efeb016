package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of CollectPartPresenter directly.
 */
public final class CollectPartPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(CollectPartPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
