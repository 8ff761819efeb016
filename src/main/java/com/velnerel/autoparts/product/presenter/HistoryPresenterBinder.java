package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of HistoryPresenter directly.
 */
public final class HistoryPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(HistoryPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
