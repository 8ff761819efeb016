/*
 * Assigns the ApiClient to a LoginBaseActivity's package-visible apiService field directly.
 */
package com.velnerel.autoparts.login.base;

import com.velnerel.autoparts.api.ApiClient;

public final class LoginBaseInjector {
  public static void injectApiService(LoginBaseActivity target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
