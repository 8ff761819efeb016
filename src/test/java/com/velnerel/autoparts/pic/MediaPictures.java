package com.velnerel.autoparts.pic;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnerel.autoparts.R;
import com.velnerel.autoparts.Screens;
import com.velnerel.autoparts.pic.pick.PicSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The device's media store for tests: a content provider at the "media" authority over an
 * in-memory table of files, answering the app's queries as they are written (selection, sort
 * order), and picture files the test puts there.
 */
public class MediaPictures extends ContentProvider {

    private static SQLiteDatabase db;
    private static Object installedFor;

    /** Registers an empty media store. */
    public static void install() {
        Robolectric.setupContentProvider(MediaPictures.class, MediaStore.AUTHORITY);
        installedFor = RuntimeEnvironment.getApplication();
    }

    /** Lists a width x height PNG of one colour as the newest picture, in a media store registered on first use. */
    public static String put(String name, int color, int width, int height) {
        if (installedFor != RuntimeEnvironment.getApplication()) {
            install();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return add(name, "image/png", bitmap);
    }

    /** Writes the bitmap as a PNG (or any bytes under a GIF's mime type) and lists it as the newest picture; returns its path. */
    public static String add(String name, String mimeType, Bitmap bitmap) {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.Files.FileColumns.MIME_TYPE, mimeType);
        row.put(MediaStore.Files.FileColumns.SIZE, file.length());
        row.put("width", bitmap.getWidth());
        row.put("height", bitmap.getHeight());
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        db.insert("files", null, row);
        return file.getAbsolutePath();
    }

    public static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Waits for the picker's grid to show the count of pictures. */
    public static RecyclerView grid(final PicSelectActivity picker, final int count) {
        final RecyclerView rv = picker.findViewById(R.id.rv);
        Screens.waitFor(count + " pictures in the picker", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == count && rv.getChildCount() == count;
            }
        });
        return rv;
    }

    /** Taps the grid cell at the position (0 = newest). */
    public static void tap(RecyclerView grid, int position) {
        Screens.click(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_content));
    }

    /** The selection mark of the cell at the position is the selected one. */
    public static boolean marked(RecyclerView grid, int position) {
        View mark = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_select);
        return mark.getVisibility() == View.VISIBLE
                && org.robolectric.Shadows.shadowOf(((android.widget.ImageView) mark).getDrawable()).getCreatedFromResId() == R.mipmap.icon_pic_selected;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT,"
                + " _size INTEGER, width INTEGER, height INTEGER, media_type INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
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
