/*
 * Converts sp and dp to pixels, reads the screen size, shows or hides the soft keyboard and checks
 * connectivity. All of it goes through the application context from BaseApplication, except
 * dpToPx, which uses the context it is given.
 */
package com.velnerel.xhero.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velnerel.xhero.app.BaseApplication;

public final class DisplayUtils {

    public static int spToPx(float spValue) {
        // The int cast truncates the result of applyDimension and does no rounding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getDisplayMetrics2());
    }


    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return BaseApplication.getContext().getResources().getDisplayMetrics();
    }

    public static void showKeyboard(View view) {
        // A null view or a missing input service makes this a no-op.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) BaseApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight() {
        return getDisplayMetrics2().heightPixels;
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) BaseApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth() {
        return getDisplayMetrics2().widthPixels;
    }

    public static boolean isNetworkAvailable() {
        boolean result;
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager!=null){
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // True only when a manager exists and reports an active network that is available; no
            // server is contacted.
            result = activeNetwork != null && activeNetwork.isAvailable();
        }else result = false;
        return result;
    }
}
