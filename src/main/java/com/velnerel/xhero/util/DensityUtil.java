package com.velnerel.xhero.util;

import android.content.Context;
import android.view.View;

import com.velnerel.xhero.app.BaseApplication;

/**
 * dp/sp to pixel conversions and screen sizes under the names the callers use; hands on to
 * DisplayUtils.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dpValue) {
        return DisplayUtils.dpToPx(context, dpValue);
    }

    /**
     * Uses the application context, so BaseApplication.init must have run.
     */
    public static int dp2px(float dpValue) {
        return DisplayUtils.dpToPx(BaseApplication.getContext(), dpValue);
    }

    public static int dip2px(Context context, float dpValue) {
        return DisplayUtils.dpToPx(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return DisplayUtils.dpToPx(context, dpValue);
    }

    /**
     * The context is not needed: sp is scaled with the application's metrics.
     */
    public static int sp2px(Context context, float spValue) {
        return DisplayUtils.spToPx(spValue);
    }

    public static int spToPx(Context context, float spValue) {
        return DisplayUtils.spToPx(spValue);
    }

    public static int getScreenWidth() {
        return DisplayUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return DisplayUtils.getScreenHeight();
    }

    public static void hideSoftInput(View view) {
        DisplayUtils.hideKeyboard(view);
    }
}
