/*
 * Sets the api field of an InvoiceHistoryActivity directly, bypassing the component; this works
 * because both classes share a package.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

public final class InvoiceHistoryInjector {

    public static void injectApi(final InvoiceHistoryActivity activity, final ApiClient api) {
        activity.api = api;
    }

}
