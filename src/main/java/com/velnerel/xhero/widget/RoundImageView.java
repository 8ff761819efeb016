/*
 * An ImageView that shows each bitmap as a centre-cropped circle with an optional border, loading
 * images by URL through ImageLoader2. Bitmaps set on it, and BitmapDrawables passed to
 * setImageDrawable, are wrapped in RoundedDrawable, which scales a bitmap shader to the bounds and
 * draws a circle or rectangle with it. imageUrl holds the URL last requested, so a repeat request
 * for the same URL does nothing, and loadImage drops results for URLs that have since been
 * replaced.
 */
package com.velnerel.xhero.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velnerel.xhero.image.ImageLoadCallback;
import com.velnerel.xhero.image.ImageLoader2;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    /**
     * Border width in pixels and border color handed to each new RoundedDrawable; changing them
     * does not touch the drawable already shown.
     */
    private int borderWidth = 1;
    /**
     * colorId is used as an ARGB color value, not a resource id; the default -1 is opaque white.
     */
    private int colorId = -1;
    private String imageUrl;

    public RoundImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public RoundImageView(Context context,
                          AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }

    public void loadImage(final String url,
                          final int placeholderId,
                          final int errorId) {
        // An empty URL clears imageUrl, so a later call with a real URL is not skipped as a
        // repeat.
        if (TextUtils.isEmpty(url)) {
            this.imageUrl = "";
            setImageResource(errorId);
            return;
        }
        if (TextUtils.equals(imageUrl, url)) {
            return;
        }

        imageUrl = url;

        // A negative placeholderId leaves the current image in place while loading.
        if (placeholderId >= 0) {
            setImageResource(placeholderId);
        }

        ImageLoader2.getInstance().load(url, new ImageLoadCallback() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                // Applies the result only if no newer URL was requested meanwhile, so a slow
                // earlier load cannot replace a later image.
                if (TextUtils.equals(imageUrl, url)) {
                    setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (TextUtils.equals(imageUrl, url)) {
                    setImageResource(errorId);
                }
            }
        });
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // setImageDrawable below leaves a RoundedDrawable unwrapped and sets the same border and
        // circle on it again.
        RoundedDrawable drawable = new RoundedDrawable(bm, true);
        drawable.setBorderWidth(borderWidth).setBorderColor(colorId).setCircle(true);
        setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Drawables that wrap returns unchanged, other than a RoundedDrawable, are shown as they
        // are, without rounding.
        final Drawable wrap = RoundedDrawable.wrap(drawable);
        if (wrap instanceof RoundedDrawable) {
            ((RoundedDrawable) wrap).setBorderWidth(borderWidth)
                                    .setBorderColor(colorId)
                                    .setCircle(true);
        }
        super.setImageDrawable(wrap);
    }

    /**
     * Unlike loadImage, no placeholder is shown, and a failed load leaves the view as it was.
     */
    public void setNetImage(String imgPath) {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        if (TextUtils.equals(imageUrl, imgPath)) {
            return;
        }

        imageUrl = imgPath;

        ImageLoader2.getInstance().load(imgPath, new ImageLoadCallback() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                setImageBitmap(bitmap);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Draws a bitmap clipped to a circle (or to the full bounds when circle is off), centre-cropped
     * to fill the bounds, with an optional border of borderWidth pixels in borderColor.
     */
    public static class RoundedDrawable extends Drawable {

        private final Bitmap bitmap;
        private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix shaderMatrix = new Matrix();
        private final RectF drawRect = new RectF();
        private boolean circle;
        private int borderWidth;

        public RoundedDrawable(Bitmap bitmap, boolean circle) {
            this.bitmap = bitmap;
            this.circle = circle;
            // CLAMP repeats edge pixels outside the bitmap; the centre-crop matrix keeps the
            // bitmap covering the bounds, so those pixels are not normally seen.
            bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            borderPaint.setStyle(Paint.Style.STROKE);
        }

        /**
         * A BitmapDrawable becomes a RoundedDrawable of its bitmap; a RoundedDrawable, null and any
         * other drawable come back unchanged.
         */
        public static Drawable wrap(Drawable drawable) {
            if (drawable instanceof BitmapDrawable && !(drawable instanceof RoundedDrawable)) {
                Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
                if (bm != null) return new RoundedDrawable(bm, true);
            }
            return drawable;
        }

        public RoundedDrawable setBorderWidth(int borderWidth) {
            this.borderWidth = borderWidth;
            borderPaint.setStrokeWidth(borderWidth);
            invalidateSelf();
            return this;
        }

        public RoundedDrawable setBorderColor(int color) {
            borderPaint.setColor(color);
            invalidateSelf();
            return this;
        }

        public RoundedDrawable setCircle(boolean circle) {
            this.circle = circle;
            invalidateSelf();
            return this;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            drawRect.set(bounds);
            // Centre-crop: the larger of the two scale ratios makes the bitmap cover both axes.
            // Bounds of 100 by 100 with a 200 by 100 bitmap give scale max(0.5, 1) = 1 and a shift
            // of (100 - 200) / 2 = -50 on x, which shows the middle 100 columns.
            float scale = Math.max(drawRect.width() / bitmap.getWidth(), drawRect.height() / bitmap.getHeight());
            shaderMatrix.setScale(scale, scale);
            shaderMatrix.postTranslate(drawRect.left + (drawRect.width() - bitmap.getWidth() * scale) / 2,
                    drawRect.top + (drawRect.height() - bitmap.getHeight() * scale) / 2);
            bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
        }

        @Override
        public void draw(Canvas canvas) {
            if (circle) {
                // The circle fits the shorter side. The border is drawn at radius - borderWidth /
                // 2 so that the stroke, which is centred on that path, stays inside the image
                // edge: radius 50 and width 4 draw the ring from 46 to 50.
                float radius = Math.min(drawRect.width(), drawRect.height()) / 2;
                canvas.drawCircle(drawRect.centerX(), drawRect.centerY(), radius, bitmapPaint);
                if (borderWidth > 0) {
                    canvas.drawCircle(drawRect.centerX(), drawRect.centerY(), radius - borderWidth / 2f, borderPaint);
                }
            } else {
                canvas.drawRect(drawRect, bitmapPaint);
                if (borderWidth > 0) {
                    // The half-width inset keeps the rectangular border inside the bounds for the
                    // same reason.
                    float inset = borderWidth / 2f;
                    canvas.drawRect(drawRect.left + inset, drawRect.top + inset, drawRect.right - inset, drawRect.bottom - inset, borderPaint);
                }
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getIntrinsicHeight() {
            return bitmap.getHeight();
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and the color filter act on the bitmap paint only; the border keeps its own
            // color.
            bitmapPaint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            bitmapPaint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            // Translucent, because the area outside the circle is left unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
