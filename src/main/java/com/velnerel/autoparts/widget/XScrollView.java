/*
 * A vertical ScrollView that reports each scroll change to one optional ScrollListener, with the
 * view itself and its new and old offsets. The listener runs after the superclass has handled the
 * change, and a later setter call replaces it.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {
    private ScrollListener scrollListener = null;

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (scrollListener != null) {
            scrollListener.onScrollPosition(this, left, top, oldLeft, oldTop);
        }
    }

    public void setOnScollChangedListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrollPosition(XScrollView xScrollView, int left, int top, int oldLeft, int oldTop);
    }
}
