/*
 * OkHttp interceptor that logs each call through Logger: at BASIC the request line and the
 * response status with the time taken; at NONE (the default) nothing.
 */
package com.velnerel.xhero.cache;

import com.velnerel.xhero.util.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

  private static final String TAG = "OkHttp";

  public enum Level {
    NONE,
    BASIC
  }

  /**
   * volatile because setLevel may run on another thread than the OkHttp threads that read the
   * level in intercept.
   */
  private volatile Level level = Level.NONE;

  public void setLevel(Level level) {
    // null is refused rather than treated as NONE.
    if (level == null) {
      throw new NullPointerException("level == null. Use Level.NONE instead.");
    }
    this.level = level;
  }

  @Override public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    // At NONE the request passes through with no logging and no timing.
    if (level == Level.NONE) {
      return chain.proceed(request);
    }

    Logger.d(TAG, "--> " + request.method() + " " + request.url());
    long startNs = System.nanoTime();
    Response response;
    try {
      response = chain.proceed(request);
    } catch (IOException e) {
      Logger.d(TAG, "<-- HTTP FAILED: " + e);
      throw e;
    }
    // Measured around proceed only, so the time covers the rest of the chain up to the response;
    // the body is not read here.
    long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
    Logger.d(TAG, "<-- " + response.code() + " " + response.message() + " "
        + response.request().url() + " (" + tookMs + "ms)");
    return response;
  }
}
