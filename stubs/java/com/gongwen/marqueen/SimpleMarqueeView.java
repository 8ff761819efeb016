/*
 * Stand-in for the gongwen marquee library's SimpleMarqueeView: a small working replacement that
 * flips through the texts of its factory (startFlipping/stopFlipping come from ViewFlipper) and
 * reports a click on the shown text to the item click listener.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class SimpleMarqueeView<E extends CharSequence> extends ViewFlipper {

    private static final int FLIP_INTERVAL_MS = 3000;

    private com.gongwen.marqueen.a.b_2 onItemClickListener;

    public SimpleMarqueeView(Context context) {
        super(context);
        setFlipInterval(FLIP_INTERVAL_MS);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL_MS);
    }

    public void setMarqueeFactory(final d<E> factory) {
        removeAllViews();
        for (int i = 0; i < factory.views.size(); i++) {
            final int position = i;
            TextView view = factory.views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.a(v, factory.data.get(position), position);
                    }
                }
            });
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(com.gongwen.marqueen.a.b_2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
