package com.velnerel.xhero.util;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import rx.Subscription;

/**
 * Runs work on the main thread after a delay or on a worker thread, under the names the callers
 * use; hands on to RxUtils. Each call returns the Subscription, and unsubscribing it before the
 * work starts cancels it.
 */
public final class ThreadUtil {

    private ThreadUtil() {
    }

    /**
     * Runs on the main thread after delay milliseconds.
     */
    public static Subscription runDelayed(@NonNull Runnable runnable, @IntRange(from = 0) int delay) {
        return RxUtils.runOnMainDelayed(runnable, delay);
    }

    public static Subscription postDelayed(@NonNull Runnable runnable, @IntRange(from = 0) int delay) {
        return RxUtils.runOnMainDelayed(runnable, delay);
    }

    /**
     * Runs on an io worker thread.
     */
    public static Subscription runInBackground(@NonNull Runnable runnable) {
        return RxUtils.runOnIo(runnable);
    }

    public static Subscription execute(@NonNull Runnable runnable) {
        return RxUtils.runOnIo(runnable);
    }

    public static Subscription runAsync(@NonNull Runnable runnable) {
        return RxUtils.runOnIo(runnable);
    }
}
