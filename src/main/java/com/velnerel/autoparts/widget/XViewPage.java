package com.velnerel.autoparts.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velnerel.autoparts.pic.preview.PreviewViewPager;

/**
 * Pager over zoomable pictures; the same guarded pager as the picture preview's.
 */
public class XViewPage extends PreviewViewPager {

    public XViewPage(Context context) {
        super(context);
    }

    public XViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
