/*
 * Receives the outcome of an asynchronous bitmap load: the Bitmap on success, or an exception,
 * which may be null, on failure.
 */
package com.velnerel.xhero.image;

import android.graphics.Bitmap;

/**
 * 图片加载异步回调
 */

public interface ImageLoadCallback {

    void onSuccess(Bitmap resource);

    void onFailure(Exception e);
}
