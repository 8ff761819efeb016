package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of EpcPartPresenter directly.
 */
public final class EpcPartPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(EpcPartPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
