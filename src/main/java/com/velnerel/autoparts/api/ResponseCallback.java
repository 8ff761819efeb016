/*
 * Receives the answer of an ApiCall: onSuccess for statusCode "200", onFailure for any other
 * answer the server gave.
 */
package com.velnerel.autoparts.api;

public interface ResponseCallback<T> {

    void onSuccess(T response);

    void onFailure(T response);
}
