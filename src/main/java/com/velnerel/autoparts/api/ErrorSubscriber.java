package com.velnerel.autoparts.api;

import rx.c.b_2;

/**
 * Handles stream errors: it prints the stack trace when the error is non-null, then always calls
 * onError.
 */
public abstract class ErrorSubscriber implements b_2<Throwable> {
    @Override
    public void a(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        onError();
    }

    public abstract void onError();
}
