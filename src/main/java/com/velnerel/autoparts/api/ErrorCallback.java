/*
 * Told when an ApiCall got no answer from the server (no network, an HTTP error, an unreadable
 * body), with the text to show.
 */
package com.velnerel.autoparts.api;

public interface ErrorCallback {

    void onError(String errorMessage);
}
