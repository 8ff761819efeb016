/*
 * Crop area for a photo: the picture can be dragged and pinched under a fixed, wide clip frame in
 * the middle of the view (sized for one line of text such as a VIN); outside the frame the view is
 * dimmed. The picture always covers the frame. clip() cuts out what the frame shows, at the
 * picture's own resolution; apply() makes that cut-out the new picture so the crop can be refined.
 */
package com.velnerel.autoparts.pic.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ClipViewLayout extends FrameLayout {
    /**
     * Longest side, in pixels, a photo is decoded at.
     */
    private static final int MAX_SIDE = 2048;
    /**
     * Frame width as part of the view width, and frame height as part of the frame width.
     */
    private static final float FRAME_WIDTH = 0.9f;
    private static final float FRAME_RATIO = 0.25f;
    private static final float MAX_ZOOM = 4f;

    private ImageView imageView;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final RectF clipRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minScale = 1f;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dimPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                matrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float target = Math.max(minScale, Math.min(minScale * MAX_ZOOM, scale * detector.getScaleFactor()));
                matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Shows the image file at path, scaled down by a power of two until its longer side fits
     * MAX_SIDE. An unreadable path leaves the area empty, and clip() then returns null.
     */
    public void setImageSrc(String path) {
        Bitmap decoded = null;
        if (path != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            decoded = BitmapFactory.decodeFile(path, options);
        }
        setBitmap(decoded);
    }

    /**
     * The part of the picture inside the frame, or null when there is no picture.
     */
    public Bitmap clip() {
        if (bitmap == null || clipRect.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        RectF source = new RectF(clipRect);
        inverse.mapRect(source);
        int left = Math.max(0, Math.round(source.left));
        int top = Math.max(0, Math.round(source.top));
        int right = Math.min(bitmap.getWidth(), Math.round(source.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(source.bottom));
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    /**
     * Replaces the picture by what the frame shows now; nothing happens without a picture.
     */
    public void apply() {
        Bitmap clipped = clip();
        if (clipped != null) {
            setBitmap(clipped);
        }
    }

    private void setBitmap(Bitmap bm) {
        bitmap = bm;
        imageView.setImageBitmap(bm);
        reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float frameWidth = w * FRAME_WIDTH;
        float frameHeight = frameWidth * FRAME_RATIO;
        clipRect.set((w - frameWidth) / 2, (h - frameHeight) / 2, (w + frameWidth) / 2, (h + frameHeight) / 2);
        reset();
    }

    /**
     * Scales the picture so that it just covers the frame and centres it on the frame.
     */
    private void reset() {
        matrix.reset();
        if (bitmap != null && !clipRect.isEmpty()) {
            minScale = Math.max(clipRect.width() / bitmap.getWidth(), clipRect.height() / bitmap.getHeight());
            matrix.setScale(minScale, minScale);
            matrix.postTranslate(clipRect.centerX() - bitmap.getWidth() * minScale / 2,
                    clipRect.centerY() - bitmap.getHeight() * minScale / 2);
        }
        imageView.setImageMatrix(matrix);
    }

    private float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the picture back wherever the frame would show something beyond its edges.
     */
    private void applyMatrix() {
        if (bitmap != null) {
            RectF shown = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(shown);
            float dx = 0;
            float dy = 0;
            if (shown.left > clipRect.left) {
                dx = clipRect.left - shown.left;
            } else if (shown.right < clipRect.right) {
                dx = clipRect.right - shown.right;
            }
            if (shown.top > clipRect.top) {
                dy = clipRect.top - shown.top;
            } else if (shown.bottom < clipRect.bottom) {
                dy = clipRect.bottom - shown.bottom;
            }
            matrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Dim everything but the frame, then outline the frame
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(clipRect, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(clipRect, framePaint);
    }
}
