/*
 * Creates the component's two API dependencies: a fresh ApiClient on each call, and the ApiService
 * fetched from the ServiceFactory singleton.
 */
package com.velnerel.autoparts.component;

import com.velnerel.autoparts.api.ApiClient;
import com.velnerel.autoparts.api.ApiService;
import com.velnerel.xhero.cache.ServiceFactory;

public class AutoPartsModule {

    public ApiClient createApiClient() {
        return new ApiClient();
    }

    public ApiService createApiService() {
        return ServiceFactory.getInstance().getService(ApiService.class);
    }
}
