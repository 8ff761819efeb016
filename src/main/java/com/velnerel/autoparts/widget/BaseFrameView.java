/*
 * Hands its setContentView layout straight into this frame and watches visibility changes, calling
 * the one stored OnPopupDismissListener when a visible panel becomes INVISIBLE or GONE. Each
 * setOnDismissListener call replaces the earlier listener, and null turns the report off.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Base of the drop-down filter panels: the subclass puts its layout in with setContentView, and
 * hiding a shown panel reports the close to the dismiss listener.
 */
public class BaseFrameView extends FrameLayout implements DropDownView {

    private OnPopupDismissListener dismissListener;

    public BaseFrameView(@NonNull Context context) {
        super(context);
    }

    public BaseFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFrameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * attachToRoot is true, so the layout's views become children of this frame; a second call
     * adds a second layout beside the first.
     */
    public void setContentView(int layout) {
        LayoutInflater.from(getContext()).inflate(layout, this, true);
    }

    @Override
    public void setOnDismissListener(OnPopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void setVisibility(int visibility) {
        // The state before the change decides the report: VISIBLE to GONE reports once, while GONE
        // to INVISIBLE or any change to VISIBLE reports nothing.
        boolean wasShown = getVisibility() == VISIBLE;
        super.setVisibility(visibility);
        if (wasShown && visibility != VISIBLE && dismissListener != null) {
            dismissListener.onPopupDismiss();
        }
    }
}
