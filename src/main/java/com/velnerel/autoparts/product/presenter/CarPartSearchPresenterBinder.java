package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of CarPartSearchPresenter directly.
 */
public final class CarPartSearchPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(CarPartSearchPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
