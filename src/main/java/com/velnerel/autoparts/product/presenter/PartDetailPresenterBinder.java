package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of PartDetailPresenter directly.
 */
public final class PartDetailPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(PartDetailPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
