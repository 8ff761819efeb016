/*
 * Declares the image operations that ImageLoader2 forwards to. Each takes a context, a source path
 * and either a target view with placeholder, error and size values, or a callback for bitmap
 * loads. Two static methods return the ImageLoader2 singleton.
 */
package com.velnerel.xhero.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载接口
 */

public interface ImageLoader {

    void display(Context context, String path, ImageView imageView, int placeHolder, int error
            , int width, int height);

    void loadBitmap(final Context context, String path, final ImageLoadCallback callback);

    void displayFromFile(Context context, String path, ImageView imageView, int placeHolder, int error
            , int width, int height);

    void displayWithoutCache(Context context, String imagePath
            , ImageView imageView, int placeHolder, int error, int width, int height);

    /**
     * Callers reach the ImageLoader2 entry through this interface's name as well.
     */
    static ImageLoader2 getInstance() {
        return ImageLoader2.getInstance();
    }

    /**
     * Returns the same instance as getInstance.
     */
    static ImageLoader2 getImageLoader() {
        return ImageLoader2.getInstance();
    }
}
