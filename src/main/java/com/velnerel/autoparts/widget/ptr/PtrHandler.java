package com.velnerel.autoparts.widget.ptr;

/**
 * Told when the user has pulled the list far enough (or autoRefresh ran) and the reload should
 * start; the screen ends it with PtrFrame.refreshComplete.
 */
public interface PtrHandler {
    void onRefreshBegin(PtrFrame frame);
}
