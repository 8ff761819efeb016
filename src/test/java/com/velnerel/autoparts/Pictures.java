/*
 * Test support: pictures on the device. put() writes a small PNG file and lists it in a media
 * store, which here is a content provider of the tests (authority "media", the provider the
 * device would have) answering the image rows PicSelectActivity's loader asks for.
 */
package com.velnerel.autoparts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Pictures {

    private static MediaStoreProvider store;
    private static Object storeApplication;

    private Pictures() {
    }

    /** Writes a width x height PNG of one colour under the app's external files and lists it first. */
    public static String put(String name, int color, int width, int height) {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (storeApplication != RuntimeEnvironment.getApplication()) {
            store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
            storeApplication = RuntimeEnvironment.getApplication();
        }
        store.paths.add(0, file.getAbsolutePath());
        return file.getAbsolutePath();
    }

    /** The media store's image rows, newest first, in the columns the app's loader reads. */
    public static class MediaStoreProvider extends ContentProvider {
        final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Files.FileColumns._ID,
                    MediaStore.Images.ImageColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.SIZE, "width", "height"});
            for (int i = 0; i < paths.size(); i++) {
                File f = new File(paths.get(i));
                cursor.addRow(new Object[]{paths.size() - i, f.getAbsolutePath(), "image/png", f.length(), 0, 0});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
