/*
 * Sets the package-visible apiService of a BrandListPresenter to the given ApiClient.
 */
package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

public final class BrandListInjector {
	public static void injectApi(BrandListPresenter target, ApiClient value) {
    target.apiService = value ;
  }
}
