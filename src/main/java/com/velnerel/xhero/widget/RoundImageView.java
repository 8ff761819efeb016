package com.velnerel.xhero.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velnerel.xhero.image.ImageLoadCallback;
import com.velnerel.xhero.image.ImageLoader2;

/**
 * An ImageView that shows images as circles with an optional border, loading from URLs through
 * ImageLoader2.
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    private int borderWidth = 1;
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
        // An empty URL clears imageUrl, so loading the same URL again later is not skipped as a
        // duplicate.
        if (TextUtils.isEmpty(url)) {
            this.imageUrl = "";
            setImageResource(errorId);
            return;
        }
        // Loading the same URL again is a no-op and does not reset the placeholder.
        if (TextUtils.equals(imageUrl, url)) {
            return;
        }

        imageUrl = url;

        // A negative placeholderId keeps the current image while loading.
        if (placeholderId >= 0) {
            setImageResource(placeholderId);
        }

        ImageLoader2.getInstance().load(url, new ImageLoadCallback() {

            @Override
            public void onImageLoaded(Bitmap bitmap) {
                setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(Exception e) {
                setImageResource(errorId);
            }
        });
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    /**
     * Set the border width and color before loading an image, because they are applied only when a
     * bitmap or drawable is set.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        RoundedDrawable drawable = new RoundedDrawable(bm, true);
        drawable.setBorderWidth(borderWidth).setBorderColor(colorId).setCircle(true);
        setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        final Drawable wrap = RoundedDrawable.wrap(drawable);
        if (wrap instanceof RoundedDrawable) {
            ((RoundedDrawable) wrap).setBorderWidth(borderWidth)
                                    .setBorderColor(colorId)
                                    .setCircle(true);
        }
        super.setImageDrawable(wrap);
    }

    /**
     * Like loadImage, but with no placeholder, an empty path is ignored, and a failed load leaves
     * the current image as is.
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
            public void onImageLoaded(Bitmap bitmap) {
                setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed(Exception e) {

            }
        });
    }
}
