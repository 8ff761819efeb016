/*
 * Queries the external media store for images through a CursorLoader run by the activity's support
 * LoaderManager. It reports the file paths that still exist on disk to a PathsListener.
 * Construction starts the loader at once with id 0; the LoaderManager then calls onCreateLoader
 * and later onLoadFinished, which walks the cursor in collectPaths. The activity is held through a
 * weak reference, and the listener receives one list for each cursor read without error.
 */
package com.velnerel.autoparts.pic.pick;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.velnerel.xhero.util.Logger;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PicLoader implements LoaderManager.LoaderCallbacks {
    private static final Uri contentUri = MediaStore.Files.getContentUri("external");
    /**
     * Order matters: collectPaths reads the path, MIME type, size, width and height by their
     * positions in this array.
     */
    private static final String[] projection = new String[]{
            MediaStore.Files.FileColumns._ID, MediaStore.Images.ImageColumns.DATA,
            MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Images.ImageColumns.SIZE,
            "width", "height",
    };
    private final String selectionAll = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND "
            + MediaStore.Files.FileColumns.SIZE + ">0";
    private final String selectionNoGif = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND "
            + MediaStore.Files.FileColumns.SIZE + ">0" + " AND " + MediaStore.Files
            .FileColumns.MIME_TYPE + "!='image/gif'";
    /**
     * Fills the single ? in the selection strings with the image media type.
     */
    private String[] selectionArgs = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
    };
    private WeakReference<FragmentActivity> activityRef;
    private PathsListener listener;

    public void collectPaths(Loader loader, Cursor cursor) {
        // A null cursor produces no callback at all, while an empty cursor yields an empty list.
        if (cursor == null) return;
        try {
            int count = cursor.getCount();
            List<String> lstPaths = new ArrayList<>();
            if (count > 0) {
                cursor.moveToFirst();
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                    int size = cursor.getInt(cursor.getColumnIndexOrThrow(projection[3]));
                    int w = cursor.getInt(cursor.getColumnIndexOrThrow(projection[4]));
                    int h = cursor.getInt(cursor.getColumnIndexOrThrow(projection[5]));
                    // Rows whose file no longer exists are skipped. A continue inside a do-while
                    // still evaluates moveToNext, so the walk goes on.
                    if (!new File(path).exists()) {
                        continue;
                    }
                    lstPaths.add(path);
                } while (cursor.moveToNext());
            }
            this.listener.onPathsLoaded(lstPaths);
        } catch (Exception e) {
            Logger.e(e);
        }
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // newest images first, GIFs excluded
        return new CursorLoader(this.activityRef.get(), contentUri, projection, selectionNoGif,
                selectionArgs, MediaStore.Files.FileColumns._ID + " DESC");
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        collectPaths(loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public PicLoader(FragmentActivity activity, PathsListener listener) {
        this.listener = listener;
        this.activityRef = new WeakReference<>(activity);
        //传递loaderCallback
        activity.getSupportLoaderManager().initLoader(0, null, this);
    }

    public interface PathsListener {
        void onPathsLoaded(List<String> paths);
    }
}
