/*
 * Zoom and pan for a PhotoView. It keeps one matrix that maps drawable pixels to view pixels and
 * hands it to the view. A new picture or view size fits the picture inside the view (the minimum
 * scale); pinching zooms between that and three times it, dragging pans, a double tap switches
 * between the minimum and the medium scale. Scales are absolute (drawable pixel to view pixel).
 * While the picture cannot move further sideways, a drag is left to a parent such as a ViewPager.
 */
package com.velnerel.autoparts.pic.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private static final float MEDIUM_FACTOR = 1.75f;
    private static final float MAXIMUM_FACTOR = 3.0f;

    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private float minScale = 1f;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView view) {
        this.imageView = view;
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return true;
                }
                RectF rect = getDisplayRect();
                matrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                // At a side edge the pager behind may take the drag over
                if (rect != null && isAtEdge(rect, distanceX)) {
                    allowParentIntercept(true);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() < getMediumScale() - 0.01f) {
                    setScale(getMediumScale(), e.getX(), e.getY(), true);
                } else {
                    setScale(getMinimumScale(), e.getX(), e.getY(), true);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(imageView, e.getX(), e.getY());
                }
                imageView.performClick();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                imageView.performLongClick();
            }
        });
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = getScale() * detector.getScaleFactor();
                target = Math.max(getMinimumScale(), Math.min(getMaximumScale(), target));
                float factor = target / getScale();
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Fits the current drawable into the view, centred, and makes that the minimum scale.
     */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();
        matrix.reset();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || viewWidth <= 0 || viewHeight <= 0) {
            minScale = 1f;
            imageView.setImageMatrix(matrix);
            return;
        }
        minScale = Math.min(viewWidth * 1f / drawable.getIntrinsicWidth(),
                viewHeight * 1f / drawable.getIntrinsicHeight());
        matrix.setScale(minScale, minScale);
        matrix.postTranslate((viewWidth - drawable.getIntrinsicWidth() * minScale) / 2,
                (viewHeight - drawable.getIntrinsicHeight() * minScale) / 2);
        imageView.setImageMatrix(matrix);
    }

    public boolean onTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            allowParentIntercept(false);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /**
     * Where the drawable is shown, in view coordinates; null while there is no drawable.
     */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return new RectF(displayRect);
    }

    /**
     * Drawable pixels to view pixels.
     */
    public float getScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X]
                + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /**
     * The scale the drawable is shown at now, the same measure as getScale.
     */
    public float getDisplayScale() {
        return getScale();
    }

    public int getDrawableWidth() {
        Drawable drawable = imageView.getDrawable();
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return minScale * MEDIUM_FACTOR;
    }

    public float getMaximumScale() {
        return minScale * MAXIMUM_FACTOR;
    }

    public void setScale(float scale) {
        setScale(scale, false);
    }

    /**
     * Zooms about the view centre.
     */
    public void setScale(float scale, boolean animate) {
        setScale(scale, getViewWidth() / 2f, getViewHeight() / 2f, animate);
    }

    public void setScale(final float scale, final float focusX, final float focusY, boolean animate) {
        if (!animate) {
            float factor = scale / getScale();
            matrix.postScale(factor, factor, focusX, focusY);
            applyMatrix();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (Float) animation.getAnimatedValue() / getScale();
                matrix.postScale(factor, factor, focusX, focusY);
                applyMatrix();
            }
        });
        animator.start();
    }

    /**
     * Moves the drawable's top-left corner to (x, y) in view coordinates, then keeps the picture
     * inside the view as far as its size allows.
     */
    public void setTranslation(float x, float y) {
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MTRANS_X] = x;
        values[Matrix.MTRANS_Y] = y;
        matrix.setValues(values);
        applyMatrix();
    }

    /**
     * Centres an axis that is smaller than the view and closes any gap on an axis that is larger,
     * then shows the matrix.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            int viewWidth = getViewWidth();
            int viewHeight = getViewHeight();
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            matrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(matrix);
    }

    /**
     * True when the picture was already at the side the drag moves it away from.
     */
    private boolean isAtEdge(RectF rect, float distanceX) {
        if (rect.width() <= getViewWidth()) {
            return true;
        }
        return (distanceX < 0 && rect.left >= 0) || (distanceX > 0 && rect.right <= getViewWidth());
    }

    private void allowParentIntercept(boolean allow) {
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(!allow);
        }
    }

    private int getViewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int getViewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }
}
