/*
 * Assigns the given ApiClient to a CommonDataCache's package-private apiClient field.
 */
package com.velnerel.autoparts.api;

public final class CommonDataCacheInjector {

     public static void injectApiClient(CommonDataCache instance, ApiClient value) {
         instance .apiClient = value;
     }
}
