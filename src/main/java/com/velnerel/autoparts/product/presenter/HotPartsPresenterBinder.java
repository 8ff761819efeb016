package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of HotPartsPresenter directly.
 */
public final class HotPartsPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(HotPartsPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
