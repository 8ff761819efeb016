/*
 * Sets the api field of a ServiceOrderActivity2 directly, bypassing the component; this works
 * because both classes share a package.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

public final class ServiceOrderInjector {

    public static void injectApi(final ServiceOrderActivity2 activity, final ApiClient api) {
        activity.api = api;
    }

}
