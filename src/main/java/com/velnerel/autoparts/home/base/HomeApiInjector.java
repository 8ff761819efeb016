package com.velnerel.autoparts.home.base;

import com.velnerel.autoparts.api.ApiClient;

/** {@link HomeBaseActivity} 类的注入类 */
public final class HomeApiInjector {

  /**
   * Sets the ApiClient on a HomeBaseActivity by writing its package-private apiService field.
   */
  public static void injectApiService(HomeBaseActivity activity, ApiClient apiService) {
    activity.apiService = apiService;
  }
}
