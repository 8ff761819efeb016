/*
 * Stand-in for LargeImageView's FileBitmapDecoderFactory (com.shizhefei.view.largeimage.a,
 * called b_2): the image file a LargeImageView shows.
 */
package com.shizhefei.view.largeimage.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class b_2 {

    private final File file;

    public b_2(File file) {
        this.file = file;
    }

    /**
     * The image's width and height; 0 when the file is not an image.
     */
    public int[] a() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /**
     * The image decoded at 1/inSampleSize of its size; null when it cannot be decoded.
     */
    public Bitmap a(int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }
}
