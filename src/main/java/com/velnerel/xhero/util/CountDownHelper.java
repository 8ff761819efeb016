package com.velnerel.xhero.util;

import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * A ticker on the main thread, in two modes.
 * new CountDownHelper(unit) ticks once per unit with no end: each tick passes the number of units
 * ticked so far to the TickListener; pause/resume keep that number, stop resets it.
 * new CountDownHelper(count, unit) counts down: onTick receives the units left, count first and
 * 0 last, and onFinish follows. Subclasses override onTick and onFinish; cancel calls neither.
 */
public class CountDownHelper {

    public interface TickListener {
        void onTick(int tick);
    }

    /**
     * -1 for the endless ticker.
     */
    private final int count;
    private final TimeUnit unit;
    private int elapsed;
    private Subscription subscription;
    private TickListener tickListener;

    public CountDownHelper(@NonNull TimeUnit unit) {
        this(-1, unit);
    }

    public CountDownHelper(@IntRange(from = 0) int count, @NonNull TimeUnit unit) {
        this.count = count;
        this.unit = unit;
    }

    public void setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
    }

    /**
     * Starts from the beginning; a run already going is dropped first.
     */
    public CountDownHelper start() {
        stop();
        return resume();
    }

    /**
     * Goes on from where pause left off; does nothing while running. Also starts a helper that
     * was never started.
     */
    public CountDownHelper resume() {
        if (isRunning()) return this;
        Observable<Long> ticks = count < 0
                ? Observable.interval(1, 1, unit)
                : elapsed == 0
                ? Observable.interval(0, 1, unit).take(count + 1)
                : Observable.interval(1, 1, unit).take(count - elapsed);
        subscription = ticks
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        onFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (count < 0) {
                            elapsed++;
                            onTick(elapsed);
                        } else {
                            // the first tick of a fresh run shows the full count
                            if (aLong > 0 || elapsed > 0) elapsed++;
                            onTick(count - elapsed);
                        }
                    }
                });
        return this;
    }

    /**
     * Stops ticking and keeps the count for resume.
     */
    public void pause() {
        if (subscription != null) subscription.unsubscribe();
        subscription = null;
    }

    /**
     * Stops ticking and resets the count.
     */
    public void stop() {
        pause();
        elapsed = 0;
    }

    public void cancel() {
        stop();
    }

    public boolean isRunning() {
        return subscription != null && !subscription.isUnsubscribed();
    }

    /**
     * Hands the tick to the TickListener, if one is set.
     */
    public void onTick(int tick) {
        if (tickListener != null) tickListener.onTick(tick);
    }

    public void onFinish() {
    }
}
