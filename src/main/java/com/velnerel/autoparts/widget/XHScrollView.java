/*
 * A HorizontalScrollView that passes every scroll change to one optional listener, with the view
 * itself and its new and previous left and top offsets in pixels. The listener runs after the
 * superclass has handled the change, a later setter call replaces it, and null stops the
 * reporting.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class XHScrollView extends HorizontalScrollView {
    private ScrollListener scrollListener = null;

    public XHScrollView(Context context) {
        super(context);
    }

    public XHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XHScrollView(Context context, AttributeSet attrs, int defStyle) {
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
        void onScrollPosition(XHScrollView xHScrollView, int left, int top, int oldLeft,
                              int oldTop);
    }
}
