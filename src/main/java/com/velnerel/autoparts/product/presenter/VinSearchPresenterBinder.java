package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of VinSearchPresenter directly.
 */
public final class VinSearchPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(VinSearchPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
