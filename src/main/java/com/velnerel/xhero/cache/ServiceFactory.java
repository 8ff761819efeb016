/*
 * Builds, once, the Retrofit instance behind the API interfaces and hands out cached
 * implementations of them. The constructor runs from the static field, so OkHttpHolder.init() must
 * run before this class is first used, or getClient() throws during class initialisation. Each
 * request gets a JSON content type and, unless its URL contains a configured path, an
 * Authorization header.
 */
package com.velnerel.xhero.cache;

import android.util.LruCache;

import com.velnerel.xhero.util.ApiConfig;
import com.velnerel.xhero.util.DisplayUtils;
import com.velnerel.xhero.util.Logger;
import com.velnerel.xhero.util.ToastUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

public class ServiceFactory {

  private static ServiceFactory instance = new ServiceFactory();
  private LruCache<String, Object> serviceCache;
  private Retrofit retrofit;

  private ServiceFactory() {
    Logger.d("Ironman", "init");
    OkHttpClient okHttpClient =
        OkHttpHolder.getClient().newBuilder().addInterceptor(new Interceptor() {
          @Override public Response intercept(Chain chain) throws IOException {
            if (!DisplayUtils.isNetworkAvailable()) {
              ToastUtils.show("请检查网络！");
            }

            Request original = chain.request();

            // requests whose url contains one of these paths are sent without the auth header
            String[] flags = ApiConfig.apiPaths;
            boolean needAuth = true;

            for (String flag : flags) {
              // This is a plain substring test on the whole URL, query included, and the first
              // match ends the loop.
              if (-1 != original.url().toString().indexOf(flag)) {
                needAuth = false;
                break;
              }
            }

            Request.Builder requestBuilder = original.newBuilder().addHeader("Content-Type", "application/json;charset=UTF-8");
            if (needAuth) {
              requestBuilder.addHeader("Authorization", "bearer " + ApiConfig.baseUrl);
            }
            // Rebuilding with the original method and body leaves the request unchanged apart from
            // the added headers.
            Request request = requestBuilder.method(original.method(), original.body()).build();
            return chain.proceed(request);
          }
        }).build();
    String url = ApiConfig.serverUrl;
    url.contains("https");

    // Retrofit asks call adapter factories in the order they are added, so the RxJava one gets
    // first choice of each return type.
    retrofit = new Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
        .addCallAdapterFactory(com.velnerel.autoparts.api.ApiCall.FACTORY)
        .addConverterFactory(com.velnerel.xhero.cache.GsonConverterFactory.createDefault())
        .build();

    // LruCache counts each entry as size 1 by default, so with this limit nothing is evicted.
    serviceCache = new LruCache(Integer.MAX_VALUE);
  }

  public static ServiceFactory getInstance() {
    return instance;
  }

  public <T> T getService(final Class<T> clazz) {
    // The class name is the key, so each interface is created by Retrofit once and then reused.
    String key = clazz.getName();
    Object service = serviceCache.get(key);

    if (null == service) {
      service = retrofit.create(clazz);
      serviceCache.put(key, service);
    }

    return (T) service;
  }
}
