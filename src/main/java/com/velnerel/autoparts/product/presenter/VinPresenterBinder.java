package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of VinPresenter directly.
 */
public final class VinPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(VinPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
