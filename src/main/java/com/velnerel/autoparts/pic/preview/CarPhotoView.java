/*
 * Shows a zoomable part image with rectangular hot points drawn over it, and turns taps on those
 * rectangles into callbacks carrying the point's serial number. Each onDraw recomputes every
 * point's image-space rect and on-screen rectF from the attacher's display rect and scale. The tap
 * listener hit-tests against those stored rectF values, so taps only match once a draw has run.
 * The setFocus methods mark points selected by serial number, and onDraw then outlines those in
 * red instead of gray. While no drawable is set, onDraw cycles a twelve-frame loading animation.
 */
package com.velnerel.autoparts.pic.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.api.entity.HotPoint;
import com.velnerel.autoparts.pic.photoview.OnPhotoTapListener;
import com.velnerel.autoparts.pic.photoview.PhotoView;
import com.velnerel.autoparts.util.PriceFormatter;

import java.util.List;

public class CarPhotoView extends PhotoView {
    /**
     * Hot points shared with the caller; onDraw writes rect and rectF into them and the focus
     * methods write isSelected, so the list's objects are changed in place.
     */
    private List<HotPoint> points;
    private OnPointClickListener listener;
    private Paint grayPaint;
    private Paint redPaint;
    /**
     * Index into loadingFrames of the frame drawn next; advanceLoadingFrame keeps it between 0 and
     * loadingFrames.length - 1.
     */
    private int frameIndex;
    private int[] loadingFrames = new int[]{
            R.mipmap.bga_refresh_loading01,
            R.mipmap.bga_refresh_loading02,
            R.mipmap.bga_refresh_loading03,
            R.mipmap.bga_refresh_loading04,
            R.mipmap.bga_refresh_loading05,
            R.mipmap.bga_refresh_loading06,
            R.mipmap.bga_refresh_loading07,
            R.mipmap.bga_refresh_loading08,
            R.mipmap.bga_refresh_loading09,
            R.mipmap.bga_refresh_loading10,
            R.mipmap.bga_refresh_loading11,
            R.mipmap.bga_refresh_loading12,};

    public CarPhotoView(Context context) {
        super(context);
        initPaints();
    }

    public CarPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CarPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Only constructor that sets points and listener up front; the others leave them null until
     * setPoints and setListener are called.
     */
    public CarPhotoView(Context context, List<HotPoint> points, OnPointClickListener listener) {
        super(context);
        this.points = points;
        this.listener = listener;
        initPaints();
    }

    /**
     * Sets up stroke-only paints: gray 2 px for normal points and red 4 px for selected ones. It
     * also installs the tap listener on the attacher, so every constructor must call this.
     */
    private void initPaints() {
        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setColor(getResources().getColor(R.color.text_gray));
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint.setStrokeWidth(2);

        redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        redPaint.setColor(getResources().getColor(R.color.red));
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setStrokeWidth(4);

        // A tap inside a hot point's on-screen rectangle reports that point's serial number
        attacher.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (points == null || points.size() <= 0) {
                    return;
                }
                HotPoint point = null;
                // The first point in list order whose rectangle contains the tap wins. Points with
                // no rectF yet, because they were never drawn, are skipped. Bounds are strict, so
                // a tap exactly on an edge misses.
                for (HotPoint point1 : points) {
                    if (point1.rectF == null) {
                        continue;
                    }
                    if (x > point1.rectF.left && x < point1.rectF.right && y > point1.rectF.top && y < point1.rectF.bottom) {
                        point = point1;
                        break;
                    }
                }
                if (point != null && listener != null) {
                    listener.onPointClick(point.getSn());
                }
            }
        });
    }

    /**
     * Schedules the next frame 100 ms later on the main thread and redraws. Since onDraw calls
     * this on every draw without a drawable, the animation keeps going until an image is set.
     * Index 11 becomes (11 + 1) % 12 = 0, wrapping to the first frame.
     */
    private void advanceLoadingFrame() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                frameIndex = (frameIndex + 1) % loadingFrames.length;
                postInvalidate();
            }
        }, 100);
    }

    public void scaleToMinimum() {
        attacher.setScale(getMinimumScale());
    }

    /**
     * Deselects all hot points and redraws, so no rectangle is drawn red afterwards.
     */
    @Override
    public void clearFocus() {
        if (points == null) {
            return;
        }
        for (HotPoint point : points) {
            point.isSelected = false;
        }
        invalidate();
    }

    public List<HotPoint> getPoints() {
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Loading animation while no image is set
        if (getDrawable() == null) {
            // The frame is centred in the view using integer division of the leftover space.
            Bitmap frame = BitmapFactory.decodeResource(getResources(), loadingFrames[frameIndex]);
            canvas.drawBitmap(frame, (getWidth() - frame.getWidth()) / 2, (getHeight() - frame.getHeight()) / 2, new Paint());
            advanceLoadingFrame();
        }
        RectF rectF = attacher.getDisplayRect();
        float scale = attacher.getScale();
        if (rectF == null || scale == 0) {
            return;
        }
        if (points != null && points.size() > 0) {
            for (HotPoint point : points) {
                // Ratio of drawable width to image width, which moves point coordinates from
                // original image pixels to drawable pixels; a drawable 500 wide for a 1000-wide
                // image gives 0.5.
                float scale1 = attacher.getDrawableWidth() * 1.0f / imageWidth;
                // Coordinates below 1 are relative to the image size, others are absolute pixels
                point.rect = ((point.getX() < 1) ? new IntRect(((int) (point.getX() * imageWidth)), (int) (point.getY() * imageHeight),
                        (int) (point.getW() * imageWidth), (int) (point.getH() * imageHeight)) : new IntRect(((int) (point.getX())), (int) point.getY(),
                        (int) point.getW(), (int) point.getH()));
                point.rect.x = (int) (point.rect.x * scale1);
                point.rect.y = (int) (point.rect.y * scale1);
                point.rect.width = (int) (point.rect.width * scale1);
                point.rect.height = (int) (point.rect.height * scale1);
                // Drawable coordinates are zoomed by the attacher scale and offset by the
                // displayed image's top-left corner. Worked example: relative x 0.2 on a 1000-wide
                // image gives 200, and times 0.5 gives 100. At scale 2 with rectF.left 10, the
                // left edge is 100 * 2 + 10 = 210.
                float left = point.rect.x * scale + rectF.left;
                float top = point.rect.y * scale + rectF.top;
                float right = point.rect.width * scale + left;
                float bottom = point.rect.height * scale + top;
                // Stored for hit-testing in the tap listener. It is computed even for hidden
                // points, so hidden points still receive taps.
                point.rectF = new FloatRect(left, top, right, bottom);
                RectF rect = new RectF(left, top, right, bottom);
                if (!point.hidden) {
                    canvas.drawRect(rect, point.isSelected ? redPaint : grayPaint);
                }
            }
        }
    }

    /**
     * Selects every point whose serial matches id (several may match) and deselects the rest, then
     * redraws without moving or zooming.
     */
    public void setFocus(String id) {
        if (points == null) return;
        HotPoint focus = null;
        for (HotPoint item : points) {
            item.isSelected = PriceFormatter.isEqual(item.getSn(), id);
            if (item.isSelected && focus == null) {
                focus = item;
            }
        }
        invalidate();
    }

    public void setFocusWithMoveScale(String id) {
        if (points == null) return;
        HotPoint focus = null;
        for (HotPoint item : points) {
            item.isSelected = PriceFormatter.isEqual(item.getSn(), id);
            if (item.isSelected && focus == null) {
                focus = item;
            }
        }
        // Only points that have been drawn at least once have rect, so before the first draw this
        // only changes selection.
        if (focus != null && focus.rect != null) {
            float scale = attacher.getDisplayScale();
            // Offset that puts the point's centre at the view centre. For example, rect.x 300,
            // width 100, display scale 2 and view width 400 give 600 - 200 + 100 = 500, applied as
            // translation -500. Negative offsets are clamped to 0, so for points near the top-left
            // the image edge stays at the view edge.
            float x = focus.rect.x * scale - getWidth() / 2 + focus.rect.width * scale / 2;
            float y = focus.rect.y * scale - getHeight() / 2 + focus.rect.height * scale / 2;
            if (x < 0) x = 0;
            if (y < 0) y = 0;
            attacher.setTranslation(-x, -y);
        }
    }

    /**
     * Selects by serial like setFocus, then animates to the medium scale.
     */
    public void setFocusWithScale(String id) {
        if (points == null) return;
        HotPoint focus = null;
        for (HotPoint item : points) {
            item.isSelected = PriceFormatter.isEqual(item.getSn(), id);
            if (item.isSelected && focus == null) {
                focus = item;
            }
        }
        attacher.setScale(attacher.getMediumScale(), true);
        invalidate();
    }

    public void setListener(OnPointClickListener listener) {
        this.listener = listener;
    }

    /**
     * The new list takes effect at the next draw, which computes rects for the new points.
     */
    public void setPoints(List<HotPoint> points) {
        this.points = points;
        invalidate();
    }

    public interface OnPointClickListener {
        void onPointClick(String id);
    }
}
