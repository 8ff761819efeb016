package com.velnerel.autoparts.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A dialog drawn inside the screen's own layout: the subclass's content sits at the bottom over a
 * dimmed layer. A tap on the dimmed part closes the panel and tells the dismiss listener; the
 * subclass's own close buttons only hide it.
 */
public class BaseDialogView extends FrameLayout {

    private View content;
    private DismissListener dismissListener;

    public BaseDialogView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.parseColor("#80000000"));
    }

    public void setContentView(int layout) {
        content = LayoutInflater.from(getContext()).inflate(layout, this, false);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(content, lp);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void setOnDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no content view took fall on the dimmed layer; they never reach the
        // screen below.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setVisibility(GONE);
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
        return true;
    }

    public interface DismissListener {
        void onDismiss();
    }
}
