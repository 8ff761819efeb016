package com.velnerel.autoparts.widget.ptr;

/**
 * A pull-to-refresh container as its handlers see it: the frame that started the refresh, which
 * the screen tells when the reload has finished.
 */
public interface PtrFrame {

    /**
     * Shows the refreshing header and calls the handler, as a pull past the header would.
     */
    void autoRefresh();

    /**
     * Ends the refresh and hides the header again.
     */
    void refreshComplete();

    boolean isRefreshing();
}
