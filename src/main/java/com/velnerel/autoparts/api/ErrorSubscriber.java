/*
 * Error action for subscribe: prints any non-null throwable's stack trace, then calls onError,
 * which receives no throwable.
 */
package com.velnerel.autoparts.api;

import rx.functions.Action1;

public abstract class ErrorSubscriber implements Action1<Throwable> {
    @Override
    public void call(Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        onError();
    }

    public abstract void onError();
}
