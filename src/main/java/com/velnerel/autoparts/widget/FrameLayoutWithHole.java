/*
 * Covers its area with translucent black and erases one rectangle from that layer, so whatever is
 * drawn below shows through as a hole. The hole is set from outside and each change triggers a
 * redraw.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FrameLayoutWithHole extends FrameLayout {

    private Paint paint = new Paint();

    private RectF holeRect;

    public FrameLayoutWithHole(@NonNull Context context) {
        super(context);
        init();
    }

    public FrameLayoutWithHole(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FrameLayoutWithHole(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // FrameLayout normally skips onDraw, so drawing has to be turned on for the dimming to
        // appear.
        setWillNotDraw(false);
        // DST_OUT clears the view's own layer, so the hole shows what lies below
        setLayerType(LAYER_TYPE_HARDWARE, null);
        paint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        paint.setXfermode(xfermode);
    }

    private Xfermode xfermode;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dim layer is filled first, so the erase below has pixels to clear.
        canvas.drawColor(Color.parseColor("#99000000"));
        if (holeRect == null)
            return;
        // The rectangle is in this view's coordinates. DST_OUT uses only the paint's alpha, and
        // the default paint is opaque, so the area is cleared fully.
        canvas.drawRect(holeRect.left, holeRect.top, holeRect.right, holeRect.bottom, paint);
    }

    /**
     * Passing null removes the hole. The rect is kept by reference, so changes made to it later
     * show only after another invalidate.
     */
    public void setHoleRect(RectF holeRect) {
        this.holeRect = holeRect;
        invalidate();
    }
}
