package com.velnerel.xhero.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.velnerel.xhero.app.BaseApplication;

/**
 * 图片加载入口
 */
public final class ImageLoader2 {

    /**
     * Created at class initialization, so getInstance never returns null.
     */
    private static ImageLoader2 instance = new ImageLoader2();
    /**
     * Set once in the constructor; no method replaces it.
     */
    private ImageLoader loader;

    private ImageLoader2() {
        loader = new GlideImageLoader();
    }

    public static ImageLoader2 getInstance() {
        return instance;
    }

    /**
     * -1 fills both the placeholder and the error id.
     */
    public void display(String path, ImageView imageView) {
        loader.display(BaseApplication.getContext(), path, imageView
                , -1, -1, 0, 0);
    }

    /**
     * A single resource id is the error image; no placeholder is shown.
     */
    public void display(String path, ImageView imageView, int error) {
        display(path, imageView, -1, error);
    }

    public void display(String path, ImageView imageView, int placeHolder, int error) {
        loader.display(BaseApplication.getContext(), path, imageView
                , placeHolder, error, 0, 0);
    }

    /**
     * Goes through displayWithoutCache, so this image is never taken from or stored in Glide's
     * caches. The one id serves as both the placeholder and the error image.
     */
    public void displayWithPlaceholder(String path, ImageView imageView, int placeholderId) {
        loader.displayWithoutCache(BaseApplication.getContext(), path, imageView
                , placeholderId, placeholderId, 0, 0);
    }

    public void displayResized(String path, ImageView imageView, int placeHolder, int error
            , int width, int height) {
        String uriString = path;
        if (!TextUtils.isEmpty(path)) {
            uriString = "file://" + path;
        }
        loader.displayFromFile(BaseApplication.getContext(), uriString, imageView, placeHolder, error
                , width, height);
    }

    /**
     * The result arrives through the callback rather than as a return value.
     */
    public void loadBitmap(String path, ImageLoadCallback callback) {
        loader.loadBitmap(BaseApplication.getContext(), path, callback);
    }

    /**
     * Overloads load(String, ImageView); a literal null second argument matches both and needs a
     * cast to compile.
     */
    public void load(String path, ImageLoadCallback callback) {
        loadBitmap(path, callback);
    }


    /**
     * Same prefixing as displayResized, with no placeholder, error or size given.
     */
    public void displayFile(String path, ImageView imageView) {
        String uriString = path;
        if (!TextUtils.isEmpty(path)) {
            uriString = "file://" + path;
        }
        loader.displayFromFile(BaseApplication.getContext(), uriString, imageView, -1, -1, 0, 0);
    }

    /**
     * Each call reloads the image from its source, since caching is off for this path.
     */
    public void displayWithoutCache(String imageUrl, ImageView imageView) {
        loader.displayWithoutCache(BaseApplication.getContext(),
                imageUrl, imageView, -1, -1, 0, 0);
    }

    // Other names the callers use for display: an int after the view is the error image, two ints
    // are placeholder and error.

    public void displayImage(String path, ImageView imageView) {
        display(path, imageView);
    }

    public void displayImage(String path, ImageView imageView, int error) {
        display(path, imageView, error);
    }

    public void displayImage(String path, ImageView imageView, int placeHolder, int error) {
        display(path, imageView, placeHolder, error);
    }

    public void displayIcon(String path, ImageView imageView) {
        display(path, imageView);
    }

    public void displayLogo(String path, ImageView imageView) {
        display(path, imageView);
    }

    public void displayWithError(String path, ImageView imageView, int error) {
        display(path, imageView, error);
    }

    public void displayWithErrorImage(String path, ImageView imageView, int error) {
        display(path, imageView, error);
    }

    public void displayWithPlaceholders(String path, ImageView imageView, int placeHolder, int error) {
        display(path, imageView, placeHolder, error);
    }

    public void load(String path, ImageView imageView) {
        display(path, imageView);
    }

    public void load(String path, ImageView imageView, int error) {
        display(path, imageView, error);
    }

    public void load(String path, ImageView imageView, int placeHolder, int error) {
        display(path, imageView, placeHolder, error);
    }

    public void loadImage(String path, ImageView imageView) {
        display(path, imageView);
    }

    public void loadImage(String path, ImageView imageView, int error) {
        display(path, imageView, error);
    }

    public void loadIcon(String path, ImageView imageView) {
        display(path, imageView);
    }

    public void loadWithPlaceholder(String path, ImageView imageView, int placeHolder, int error) {
        display(path, imageView, placeHolder, error);
    }

}
