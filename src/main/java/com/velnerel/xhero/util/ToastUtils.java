/*
 * Shows short messages through one reused Toast, so a new message replaces the current text
 * instead of queueing another toast. Calls from other threads are first posted to the main looper.
 */
package com.velnerel.xhero.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.velnerel.xhero.app.BaseApplication;

/**
 * Toast相关工具类
 */

public final class ToastUtils {

    private static Toast toast;
    private static Handler mainHandler;

    public static void show(final CharSequence message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(message, Toast.LENGTH_SHORT);
                }
            });
        } else {
            show(message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Must be called on the main thread, because it does not switch threads itself; null or empty
     * messages are ignored.
     */
    public static void show(CharSequence message, int duration) {
        if (!TextUtils.isEmpty(message)) {
            if (toast == null) {
                toast = Toast.makeText(BaseApplication.getContext(), "", Toast.LENGTH_SHORT);
            }
            toast.setText(message);
            toast.setDuration(duration);
            toast.show();
        }
    }
}
