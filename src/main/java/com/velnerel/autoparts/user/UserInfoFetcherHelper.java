/*
 * Overwrites the package-visible apiClient field of a given UserInfoFetcher with the supplied
 * client.
 */
package com.velnerel.autoparts.user;

import com.velnerel.autoparts.api.ApiClient;

public final class UserInfoFetcherHelper {

    public static void injectApiClient(UserInfoFetcher self, ApiClient apiClient) {
        self.apiClient = apiClient;
    }
}
