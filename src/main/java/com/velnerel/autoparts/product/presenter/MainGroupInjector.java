/*
 * Sets the package-visible apiService of a MainGroupPresenter to the given ApiClient.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

public final class MainGroupInjector {
	public static void injectApi(MainGroupPresenter target, ApiClient value) {
    target.apiService = value ;
  }
}
