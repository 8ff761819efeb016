/*
 * Fetches an image through ImageLoader2 and writes it as a JPEG at quality 100 to the given path.
 * The callback is then called with the path after the write, or with the URL when loading fails or
 * the file cannot be opened. The image is fetched asynchronously, and all reporting happens inside
 * the load callbacks.
 */
package com.velnerel.autoparts.share;

import android.graphics.Bitmap;

import com.bilibili.socialize.share.a.d;
import com.velnerel.xhero.image.ImageLoadCallback;
import com.velnerel.xhero.image.ImageLoader2;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareImageTask extends com.bilibili.socialize.share.a.a_2 {

    @Override
    protected void a(final String url, final String path, final d.a_2 callback) {
        ImageLoader2.getInstance().loadBitmap(url, new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(path);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    callback.a(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Only a failure to open the file is reported; the stream is closed
                    // below.
                    callback.b(url);
                } finally {
                    // The stream is closed after the callback has already run; a failure while
                    // closing is only printed and does not change what was reported.
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                callback.b(url);
            }
        });
    }

}
