/*
 * Sets the api field of a ProblemListActivity directly, bypassing the component; this works
 * because both classes share a package.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

public final class ProblemListInjector {

    public static void injectApi(final ProblemListActivity activity, final ApiClient api) {
        activity.api = api;
    }

}
