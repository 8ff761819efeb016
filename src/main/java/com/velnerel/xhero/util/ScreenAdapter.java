/*
 * Rescales an activity's DisplayMetrics in place so that a design width of 375 units fills the
 * screen, or a height of 669 units fills it below the status bar. init must run with the
 * Application before adaptWidth, because adaptTo reads the metrics, original density and status
 * bar height that init stores.
 */
package com.velnerel.xhero.util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

/**
 * Screen adapt
 */
public class ScreenAdapter {
    private static DisplayMetrics metrics;

    private static float scaledDensity;
    private static int statusBarHeight;
    private static float scale;

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight1 = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // Returns 0 when the system dimension cannot be found.
        if (resourceId > 0) {
            statusBarHeight1 = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight1;
    }


    public static void adaptWidth(Activity activity) {
        adaptTo(activity, "width");
    }

    private static void adaptTo(@Nullable Activity activity, String type) {
        float density;
        if (type.equals("height")) {
            density = (metrics.heightPixels - statusBarHeight) / 669.0f;
        } else {
            // A screen 1080 pixels wide gives density 1080 / 375 = 2.88 and densityDpi 460.
            density = metrics.widthPixels / 375.0f;
        }
        // Keeps the user's font scale: an original scaledDensity of 3.3 over a density of 3.0,
        // times 2.88, gives 3.168.
        float scaledDensity = ScreenAdapter.scaledDensity / scale * density;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        displayMetrics.density = density;
        displayMetrics.scaledDensity = scaledDensity;
        displayMetrics.densityDpi = (int) (density * 160f);
    }

    public static void init(@NonNull final Application application) {
        metrics = application.getResources().getDisplayMetrics();
        statusBarHeight = getStatusBarHeight(application);
        // scale is 0 only on the first call, so the original density is captured once and the
        // callback is registered once, even if init runs again.
        if (scale == 0) {
            scale = metrics.density;
            scaledDensity = metrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Picks up a changed system font size so later adaptations keep the new
                        // font scale.
                        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
    }

}
