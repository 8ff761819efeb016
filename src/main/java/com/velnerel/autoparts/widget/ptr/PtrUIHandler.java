package com.velnerel.autoparts.widget.ptr;

/**
 * A view that follows the pull: the header and footer of a PtrFrameLayout register themselves to
 * draw each stage.
 */
public interface PtrUIHandler {

    /**
     * Back at rest, nothing pulled.
     */
    void onUIReset(PtrFrame frame);

    /**
     * The pull moved; offset and threshold in pixels. Past the threshold a release refreshes.
     */
    void onUIPositionChange(PtrFrame frame, int offset, int threshold);

    void onUIRefreshBegin(PtrFrame frame);

    void onUIRefreshComplete(PtrFrame frame);
}
