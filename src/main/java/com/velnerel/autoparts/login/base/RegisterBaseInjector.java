/*
 * Assigns the ApiClient to a RegisterBaseActivity's package-visible apiService field directly.
 */
package com.velnerel.autoparts.login.base;

import com.velnerel.autoparts.api.ApiClient;

public final class RegisterBaseInjector {
  public static void injectApiService(RegisterBaseActivity target, ApiClient apiService) {
    target.apiService = apiService;
  }
}
