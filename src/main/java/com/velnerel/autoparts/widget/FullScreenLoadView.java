package com.velnerel.autoparts.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Loading overlay for a whole screen: a LoadView in the middle of a see-through layer that takes
 * every touch, so nothing underneath reacts while it is visible. Screens show and hide it with
 * setVisibility.
 */
public class FullScreenLoadView extends FrameLayout {

    private LoadView loadView;

    public FullScreenLoadView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FullScreenLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullScreenLoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.parseColor("#33000000"));
        // Clickable, so touches stop here instead of reaching the views below.
        setClickable(true);
        loadView = new LoadView(context);
        addView(loadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setTip(String tip) {
        loadView.setTip(tip);
    }
}
