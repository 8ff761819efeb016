/*
 * Stand-in for shizhefei's LargeImageView: a small working replacement that shows an image file
 * fitted to the view's width (scale 1), lets the user zoom between the minimum and maximum scale
 * the CriticalScaleValueHook gives and drag the zoomed image, and treats a single tap as a click.
 * The file is decoded once, down-sampled to at most MAX_SIDE pixels on its longer side, instead
 * of in tiles.
 */
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class LargeImageView extends View {

    /**
     * Scale bounds for an image, relative to fitting the view's width.
     */
    public interface CriticalScaleValueHook {

        /**
         * The minimum scale; suggested is 1.
         */
        float a(LargeImageView view, int imageWidth, int imageHeight, float suggested);

        /**
         * The maximum scale; suggested shows the image at its own size, at least 2.
         */
        float b(LargeImageView view, int imageWidth, int imageHeight, float suggested);
    }

    private static final int MAX_SIDE = 4096;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    private CriticalScaleValueHook hook;
    private Bitmap bitmap;
    private int imageWidth;
    private int imageHeight;
    private float scale = 1f;
    private float offsetX;
    private float offsetY;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offsetX -= distanceX;
                offsetY -= distanceY;
                clampOffsets();
                invalidate();
                return true;
            }
        });
    }

    public void setCriticalScaleValueHook(CriticalScaleValueHook hook) {
        this.hook = hook;
    }

    public void setImage(com.shizhefei.view.largeimage.a.b_2 factory) {
        int[] size = factory.a();
        imageWidth = size[0];
        imageHeight = size[1];
        int sample = 1;
        // Unlike the library's tiled decoding, detail above this cap is lost: a 10000 by 6000
        // image ends with sample 4 (10000 / 2 = 5000 is still over 4096, 10000 / 4 = 2500 is not),
        // so a 2500 by 1500 bitmap is kept and zooming in past that only magnifies its pixels.
        while (Math.max(imageWidth, imageHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        bitmap = imageWidth > 0 ? factory.a(sample) : null;
        scale = clamp(1f);
        offsetX = 0;
        offsetY = 0;
        requestLayout();
        invalidate();
    }

    private float minScale() {
        return hook == null ? 1f : hook.a(this, imageWidth, imageHeight, 1f);
    }

    private float maxScale() {
        float suggested = getWidth() > 0 ? Math.max(2f, (float) imageWidth / getWidth()) : 2f;
        return hook == null ? suggested : hook.b(this, imageWidth, imageHeight, suggested);
    }

    private float clamp(float s) {
        return Math.max(minScale(), Math.min(maxScale(), s));
    }

    private void zoom(float newScale, float focusX, float focusY) {
        newScale = clamp(newScale);
        float factor = newScale / scale;
        offsetX = focusX - (focusX - offsetX) * factor;
        offsetY = focusY - (focusY - offsetY) * factor;
        scale = newScale;
        clampOffsets();
        invalidate();
    }

    /**
     * Keeps the image over the view: an image smaller than the view is centred on that axis.
     */
    private void clampOffsets() {
        float w = shownWidth();
        float h = shownHeight();
        offsetX = w <= getWidth() ? (getWidth() - w) / 2 : Math.max(getWidth() - w, Math.min(0, offsetX));
        offsetY = h <= getHeight() ? (getHeight() - h) / 2 : Math.max(getHeight() - h, Math.min(0, offsetY));
    }

    private float shownWidth() {
        return getWidth() * scale;
    }

    private float shownHeight() {
        return imageWidth == 0 ? 0 : shownWidth() * imageHeight / imageWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = imageWidth == 0 ? 0 : (int) ((long) width * imageHeight / imageWidth);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scale = clamp(scale);
        clampOffsets();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float s = shownWidth() / bitmap.getWidth();
        matrix.setScale(s, s);
        matrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
