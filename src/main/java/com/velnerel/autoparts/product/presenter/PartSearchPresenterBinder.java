package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of PartSearchPresenter directly.
 */
public final class PartSearchPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(PartSearchPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
