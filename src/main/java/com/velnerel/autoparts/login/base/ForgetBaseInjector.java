/*
 * Assigns the ApiClient to a ForgetBaseActivity's package-visible apiService field directly.
 */
package com.velnerel.autoparts.login.base;

import com.velnerel.autoparts.api.ApiClient;

public final class ForgetBaseInjector {
  public static void injectApiService(ForgetBaseActivity target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
