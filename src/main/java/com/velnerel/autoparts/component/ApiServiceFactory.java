/*
 * Supplies ApiService to the component: get() calls the module's createApiService, which asks the
 * ServiceFactory singleton for the service, and a null result throws NullPointerException.
 * DaggerAutoPartsComponent wraps this factory in DoubleCheck, so within one component the lookup
 * runs at most once.
 */
package com.velnerel.autoparts.component;

import com.velnerel.autoparts.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final AutoPartsModule module;

  public ApiServiceFactory(AutoPartsModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    return provideApiService();
  }

  public static ApiServiceFactory create(AutoPartsModule module) {
    return new ApiServiceFactory(module);
  }

  public ApiService provideApiService() {
    return Preconditions.checkNotNull(
        module.createApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
