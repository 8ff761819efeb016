package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of CarPartCollectionPresenter directly.
 */
public final class CarPartCollectionPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(CarPartCollectionPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
