/*
 * "保存图片" on the picture browser: downloads the picture through Glide, copies it into the public
 * Pictures folder under the url's last path segment (replacing a file of that name) and lets the
 * media scanner add it to the gallery.
 */
package com.velnerel.autoparts.pic.browser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velnerel.xhero.image.okhttp.OkHttpGlideProvider;
import com.velnerel.xhero.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BrowserSaveOption implements ImagePreviewer.Option {

    @Override
    public String getTitle() {
        return "保存图片";
    }

    @Override
    public void onSelected(final Activity activity, final Uri uri) {
        // downloadOnly hands back the file Glide cached, not a decoded image; the callback runs
        // once the download has finished or failed.
        OkHttpGlideProvider.getRequestManager(activity).downloadOnly().load(uri.toString()).into(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The file is named after the url's last path segment, so .../img/a1.jpg saves as
                // a1.jpg; a url with no segment gets the current milliseconds plus .jpg.
                String name = uri.getLastPathSegment();
                if (name == null || name.length() == 0) {
                    name = System.currentTimeMillis() + ".jpg";
                }
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(dir, name);
                try {
                    // The result of mkdirs is not needed: when the folder cannot be made, opening
                    // the output file throws and the failure toast shows.
                    dir.mkdirs();
                    if (file.exists()) {
                        file.delete();
                    }
                    // The cached file is copied, not moved, so Glide's cache entry stays intact.
                    copy(resource, file);
                    // Without this broadcast the gallery would not list the new file until the
                    // next media scan.
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    ToastUtils.show("保存成功");
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                ToastUtils.show("下载失败");
            }
        });
    }

    /**
     * Streams in 8 KB chunks until read returns -1. The input is opened before the try, and out
     * stays null if the target cannot be opened, so the finally closes only what was opened.
     */
    private static void copy(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}
