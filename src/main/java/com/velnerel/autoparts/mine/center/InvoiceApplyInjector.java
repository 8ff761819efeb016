/*
 * Sets the api field of an InvoiceApplyActivity directly, bypassing the component; this works
 * because both classes share a package.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

public final class InvoiceApplyInjector {

    public static void injectApi(final InvoiceApplyActivity activity, final ApiClient api) {
        activity.api = api;
    }

}
