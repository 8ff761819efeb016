/*
 * An ImageView that can be pinched, dragged and double-tapped; the gestures and the matrix live in
 * its PhotoViewAttacher, which subclasses reach through the protected attacher field. imageWidth and
 * imageHeight keep the pixel size of the picture last set, which can differ from the drawable's
 * size when the bitmap is shown at another density.
 */
package com.velnerel.autoparts.pic.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    protected PhotoViewAttacher attacher;
    protected int imageWidth;
    protected int imageHeight;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        attacher = new PhotoViewAttacher(this);
        super.setScaleType(ScaleType.MATRIX);
        attacher.update();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        imageWidth = drawable == null ? 0 : drawable.getIntrinsicWidth();
        imageHeight = drawable == null ? 0 : drawable.getIntrinsicHeight();
        // Called by the super constructor before attacher exists
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm != null) {
            imageWidth = bm.getWidth();
            imageHeight = bm.getHeight();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        attacher.update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return attacher.onTouch(event);
    }

    public float getMinimumScale() {
        return attacher.getMinimumScale();
    }
}
