package com.velnerel.autoparts.product.presenter;

import com.velnerel.autoparts.api.ApiClient;

public final class EpcInjector {
	public static void injectApi(EpcPresenter target, ApiClient value) {
    target.apiService = value ;
  }
}
