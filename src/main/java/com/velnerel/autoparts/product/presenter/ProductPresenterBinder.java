package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of ProductPresenter directly.
 */
public final class ProductPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(ProductPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
