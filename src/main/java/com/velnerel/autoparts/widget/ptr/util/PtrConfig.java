package com.velnerel.autoparts.widget.ptr.util;

import android.content.Context;

/**
 * Sizes shared by every pull-to-refresh frame, worked out once from the screen density.
 */
public final class PtrConfig {

    /**
     * Height of the header and footer in pixels; a pull past it starts the refresh.
     */
    public static int headerHeight;

    /**
     * Pixels a finger must move before a drag counts as a pull.
     */
    public static int touchSlop;

    public static void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * density + 0.5f);
        touchSlop = (int) (8 * density + 0.5f);
    }
}
