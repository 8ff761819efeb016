/*
 * Supplies ApiClient to the component: each get() calls the module's createApiClient, which builds
 * a new client every time, and a null result throws NullPointerException with the fixed message
 * below.
 */
package com.velnerel.autoparts.component;

import com.velnerel.autoparts.api.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory<ApiClient> {
  private final AutoPartsModule module;

  public ApiClientFactory(AutoPartsModule module) {
    this.module = module;
  }

  @Override
  public ApiClient get() {
    return provideApiClient();
  }

  public static ApiClientFactory create(AutoPartsModule module) {
    return new ApiClientFactory(module);
  }

  /**
   * Caching happens in the DoubleCheck wrapper that DaggerAutoPartsComponent puts around this
   * factory, not here.
   */
  public ApiClient provideApiClient() {
    return Preconditions.checkNotNull(
        module.createApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
