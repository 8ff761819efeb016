/*
 * Assigns the given ApiService to an ApiClient's package-private service field.
 */
package com.velnerel.autoparts.api;

public final class ApiClientInjector {

     public static void injectApiService(ApiClient instance, ApiService value) {
         instance .service = value;
     }
}
