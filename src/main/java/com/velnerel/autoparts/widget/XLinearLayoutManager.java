package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager whose list scrolls only while canChildScroll is true. The drag
 * container (DragScollerLinerLayout, DragScollerRecycleView) flips the flag to decide whether a
 * drag moves the list or the container around it.
 */
public class XLinearLayoutManager extends LinearLayoutManager {

    /**
     * False until the container sits at its top, so the first drags move the container.
     */
    public boolean canChildScroll = false;

    public XLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return canChildScroll && super.canScrollVertically();
    }
}
