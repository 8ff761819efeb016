package com.velnerel.autoparts.home.base;

import com.velnerel.autoparts.api.ApiClient;

/** {@link MineBaseActivity} 类的注入类 */
public final class MineApiInjector {

  /**
   * Sets the ApiClient on a MineBaseActivity by writing its package-private apiService field.
   */
  public static void injectApiService(MineBaseActivity activity, ApiClient apiService) {
    activity.apiService = apiService;
  }
}
