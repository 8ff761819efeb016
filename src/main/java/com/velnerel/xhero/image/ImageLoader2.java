package com.velnerel.xhero.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.velnerel.xhero.app.BaseApplication;

/**
 * 图片加载入口
 */
public final class ImageLoader2 {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static ImageLoader2 instance = new ImageLoader2();
    private ImageLoader loader;

    private ImageLoader2() {
        // Every call below goes to GlideImageLoader. There is no way to swap the loader.
        loader = new GlideImageLoader();
    }

    public static ImageLoader2 getInstance() {
        return instance;
    }

    public void display(String path, ImageView imageView) {
        // Passes -1 for placeholder and error, and 0,0 so no override size is applied.
        loader.display(BaseApplication.getContext(), path, imageView
                , -1, -1, 0, 0);
    }

    public void displayWithPlaceholder(String path, ImageView imageView, int placeholderId) {
        loader.displayWithoutCache(BaseApplication.getContext(), path, imageView
                , -1, placeholderId, 0, 0);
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

    public void loadBitmap(String path, ImageLoadCallback callback) {
        loader.loadBitmap(BaseApplication.getContext(), path, callback);
    }


    public void displayFile(String path, ImageView imageView) {
        String uriString = path;
        if (!TextUtils.isEmpty(path)) {
            uriString = "file://" + path;
        }
        loader.displayFromFile(BaseApplication.getContext(), uriString, imageView, -1, -1, 0, 0);
    }

    public void displayWithoutCache(String imageUrl, ImageView imageView) {
        loader.displayWithoutCache(BaseApplication.getContext(),
                imageUrl, imageView, -1, -1, 0, 0);
    }

}
