/*
 * Holds one shared OkHttpClient that init() must build before getClient() is called, with
 * 60-second timeouts, basic logging and connection retry.
 */
package com.velnerel.xhero.cache;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpHolder {

  private static OkHttpClient okHttpClient;

  public static void init() {
    LoggingInterceptor httpLoggingInterceptor = new LoggingInterceptor();
    httpLoggingInterceptor.setLevel(LoggingInterceptor.Level.BASIC);
    okHttpClient = new OkHttpClient.Builder()
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .connectTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(httpLoggingInterceptor)
        .retryOnConnectionFailure(true)
        .build();
  }

  public static OkHttpClient getClient() {
    // Throwing here instead of returning null makes a missed init() show at the first caller.
    if (null == okHttpClient) {
      throw new IllegalStateException("okHttpClient is not init");
    }
    return okHttpClient;
  }
}
