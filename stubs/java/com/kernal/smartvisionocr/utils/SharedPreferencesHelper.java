/*
 * Stand-in for the Kernal SDK's SharedPreferencesHelper: boolean settings of the scan screen.
 */
package com.kernal.smartvisionocr.utils;

import android.content.Context;

public class SharedPreferencesHelper {

    private static final String FILE = "smartvision_settings";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
