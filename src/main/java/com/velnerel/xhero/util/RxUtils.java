/*
 * Runs a Runnable once, optionally after a delay, on the Android main thread or on the Rx io
 * scheduler. Every public method funnels into schedule, which builds a one-item Observable and
 * returns its Subscription. Unsubscribing that Subscription cancels the run if it has not happened
 * yet.
 */
package com.velnerel.xhero.util;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxUtils {

    public static Subscription runOnMain(@NonNull Runnable runnable) {
        // Even with a delay of 0 the work goes through Rx and observeOn, so the runnable runs
        // later on the main thread, not inline in the caller.
        return runOnMainDelayed(runnable, 0, TimeUnit.MILLISECONDS, null);
    }

    /**
     * In this overload the delay is in milliseconds.
     */
    public static Subscription runOnMainDelayed(@NonNull Runnable runnable, @IntRange(from = 0) final int delay) {
        return schedule(runnable, AndroidSchedulers.mainThread(), delay, TimeUnit.MILLISECONDS, null);
    }

    public static Subscription runOnMainDelayed(@NonNull Runnable runnable, @IntRange(from = 0) final int delay, @NonNull TimeUnit unit) {
        return schedule(runnable, AndroidSchedulers.mainThread(), delay, unit, null);
    }


    public static Subscription runOnMainDelayed(@NonNull Runnable runnable,
                                                @IntRange(from = 0) final int delay,
                                                @NonNull TimeUnit unit,
                                                @Nullable Action1<Throwable> onError) {
        return schedule(runnable, AndroidSchedulers.mainThread(), delay, unit, onError);
    }

    private static Subscription schedule(Runnable runnable,
                                         Scheduler scheduler,
                                         final int delay,
                                         TimeUnit unit,
                                         @Nullable
                                             Action1<Throwable> onError) {
        // When no handler is given, exceptions thrown by the runnable are only printed, so they do
        // not surface as an unhandled Rx error.
        if (onError == null)
            onError = new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            };
        // delay does the waiting, then observeOn passes the runnable to the requested scheduler,
        // so only that scheduler decides the thread it runs on.
        return Observable.just(runnable)
                .filter(new Func1<Runnable, Boolean>() {
                    @Override
                    public Boolean call(Runnable runnable) {
                        // A null runnable or a negative delay is filtered out: the item is
                        // dropped, nothing runs, and the Subscription just completes.
                        return runnable != null && delay >= 0;
                    }
                })
                .delay(delay, unit)
                .subscribeOn(Schedulers.io())
                .observeOn(scheduler)
                .subscribe(new Action1<Runnable>() {
                    @Override
                    public void call(Runnable runnable) {
                        runnable.run();
                    }
                }, onError);
    }

    /**
     * Takes the same path as runOnMain but delivers to the io scheduler, which suits blocking
     * work.
     */
    public static Subscription runOnIo(@NonNull Runnable runnable) {
        return runOnIoDelayed(runnable, 0, TimeUnit.MILLISECONDS, null);
    }

    public static Subscription runOnIoDelayed(@NonNull Runnable runnable, @IntRange(from = 0) final int delay) {
        return schedule(runnable, Schedulers.io(), delay, TimeUnit.MILLISECONDS, null);
    }

    public static Subscription runOnIoDelayed(@NonNull Runnable runnable,
                                              @IntRange(from = 0) final int delay,
                                              @NonNull TimeUnit unit,
                                              @Nullable Action1<Throwable> onError) {
        return schedule(runnable, Schedulers.io(), delay, unit, onError);
    }
}
