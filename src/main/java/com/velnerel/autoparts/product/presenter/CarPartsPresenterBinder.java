package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of CarPartsPresenter directly.
 */
public final class CarPartsPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(CarPartsPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
