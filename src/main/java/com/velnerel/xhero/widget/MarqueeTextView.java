/*
 * A single-line TextView that scrolls its text as a marquee without needing real focus.
 */
package com.velnerel.xhero.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView {
    public MarqueeTextView(Context context) {
        super(context);
        initMarquee();
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initMarquee();
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMarquee();
    }

    private void initMarquee() {
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setSingleLine(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * The marquee only runs on a focused view, so reporting focus at all times keeps it scrolling
     * even when another view holds focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
