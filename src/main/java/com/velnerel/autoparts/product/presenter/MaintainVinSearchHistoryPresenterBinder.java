package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

/**
 * Writes the package-private apiService field of MaintainVinSearchHistoryPresenter directly.
 */
public final class MaintainVinSearchHistoryPresenterBinder {
  // Assigns the injected API client to the presenter
  public static void injectApiService(MaintainVinSearchHistoryPresenter target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
