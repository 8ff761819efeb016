/*
 * An ImageSpan that keeps its drawable behind a weak reference for drawing and centres the image
 * vertically on the text line. getSize widens the line's font metrics to the image height around
 * the font's middle, and draw shifts the image to that same middle.
 */
package com.velnerel.xhero.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CachedImageSpan extends ImageSpan {
    public CachedImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    private WeakReference<Drawable> cachedDrawable;

    /**
     * Rebuilds the drawable with getDrawable when none was cached or the collector has cleared it,
     * then caches the new one.
     */
    private Drawable getCachedDrawable() {
        Drawable d = null;

        if (cachedDrawable != null) {
            d = cachedDrawable.get();
        }

        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }

        return d;
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable imageDrawable = getCachedDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // dh is half the font height plus half the image height. With ascent -20, descent 5 and a
        // 15-pixel image, dh = 12 + 7 = 19 and the image top lands at y + 5 - 19 = y - 14, so its
        // middle sits near the text middle.
        int dh = (fontMetricsInt.descent - fontMetricsInt.ascent);
        dh = dh / 2 + (imageDrawable.getBounds().bottom - imageDrawable.getBounds().top) / 2;
        int transY = y + (fontMetricsInt.descent) - dh;
        canvas.translate(x, transY);
        imageDrawable.draw(canvas);
        canvas.restore();
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect imageDrawableBounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
            // With ascent -20 and descent 5, centerY = -8; a 40-pixel image then sets ascent to
            // -28 and bottom to 12, so the line grows to fit it.
            int centerY = fontMetricsInt.ascent + fontHeight / 2;
            int imgHeight = imageDrawableBounds.bottom - imageDrawableBounds.top;
            fm.ascent = centerY - (imgHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = centerY + (imgHeight / 2);
            fm.descent = fm.bottom;
        }
        // The advance width is the bounds' right edge, which equals the image width when the
        // bounds start at 0.
        return imageDrawableBounds.right;
    }
}
