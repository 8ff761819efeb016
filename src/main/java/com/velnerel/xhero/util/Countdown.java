/*
 * Counts down with an Rx interval, turning each tick index into the remaining count; subclasses
 * override the empty hooks to react. start cancels any earlier run before subscribing again, and
 * stop cancels the current one. Ticks, errors and completion are delivered on the Android main
 * thread.
 */
package com.velnerel.xhero.util;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class Countdown {
    private int count;
    private int period;
    private int delay;
    private TimeUnit unit;
    private Subscription subscription;
    private boolean running;

    /**
     * period fills interval's initial-delay slot and delay fills its repeat-period slot, so the
     * first tick waits period units and each later tick waits delay units.
     */
    public Countdown(@IntRange(from = 0) int count, @IntRange(from = 0) int period, int delay, @NonNull TimeUnit timeUnit) {
        this.count = count;
        this.period = period;
        this.delay = delay;
        this.unit = timeUnit;
    }

    public Countdown(@IntRange(from = 0) int count, @IntRange(from = 0) int delay, @NonNull TimeUnit timeUnit) {
        this(count, 0, delay, timeUnit);
    }

    /**
     * Uses no initial wait and one tick per unit, so Countdown(3, SECONDS) ticks at 0, 1, 2 and 3
     * seconds.
     */
    public Countdown(@IntRange(from = 0) int count, @NonNull TimeUnit timeUnit) {
        this(count, 1, timeUnit);
    }

    public void onFinish() {
    }

    public void onCountdown(int time) {
    }

    public Countdown start() {
        if (subscription != null) subscription.unsubscribe();
        subscription = Observable.interval(period, delay, unit)
                .subscribeOn(Schedulers.io())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long aLong) {
                        return aLong.intValue();
                    }
                })
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        running = true;
                        onStart();
                    }
                })
                .take(count + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        running = false;
                        onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        running = false;
                        e.printStackTrace();
                        onFinish();
                    }

                    @Override
                    public void onNext(Integer localCount) {
                        onTick(localCount);
                        onCountdown(count - localCount);
                    }
                });
        return this;
    }

    public void onTick(int count) {
    }

    /**
     * Unsubscribing ends the run without onCompleted, so onFinish is not called after stop.
     */
    public Countdown stop() {
        if (subscription != null) subscription.unsubscribe();
        running = false;
        return this;
    }

    public void onStart() {
    }
}
