package com.velnerel.autoparts.widget.ptr;

/**
 * PtrHandler for screens that handle the reload in onRefresh.
 */
public abstract class RefreshHandler implements PtrHandler {

    public abstract void onRefresh(PtrFrame frame);

    @Override
    public void onRefreshBegin(PtrFrame frame) {
        onRefresh(frame);
    }
}
