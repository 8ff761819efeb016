/*
 * Sets the api field of a MineServiceActivity directly, bypassing the component; this works
 * because both classes share a package.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

public final class MineServiceInjector {

    public static void injectApi(final MineServiceActivity activity, final ApiClient api) {
        activity.api = api;
    }

}
