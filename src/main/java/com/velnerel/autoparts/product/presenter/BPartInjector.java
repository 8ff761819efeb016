/*
 * Sets the package-visible apiService of a BPartPresenter to the given ApiClient.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

public final class BPartInjector {
	public static void injectApi(BPartPresenter target, ApiClient value) {
    target.apiService = value ;
  }
}
