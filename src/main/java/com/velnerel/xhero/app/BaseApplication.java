/*
 * Exposes the application context statically and starts OkHttpHolder in init; onCreate never calls
 * init, so getContext returns null until something calls it.
 */
package com.velnerel.xhero.app;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.velnerel.xhero.cache.OkHttpHolder;

public abstract class BaseApplication extends MultiDexApplication {
    static Context context;

    public static Context getContext() {
        return context;
    }

    public void init() {
        context = getApplicationContext();
        OkHttpHolder.init();

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
