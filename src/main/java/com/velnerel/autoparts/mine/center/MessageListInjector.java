/*
 * Sets the api field of a MessageListActivity directly, bypassing the component; this works
 * because both classes share a package.
 */
package com.velnerel.autoparts.mine.center;

import com.velnerel.autoparts.api.ApiClient;

public final class MessageListInjector {

    public static void injectApi(final MessageListActivity activity, final ApiClient api) {
        activity.api = api;
    }

}
