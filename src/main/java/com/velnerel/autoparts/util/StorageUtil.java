/*
 * Directories on external storage that the app writes to. Each getter creates its directory when
 * it is missing and returns the path with a trailing "/". Camera photos go to "autoparts/",
 * pictures the user saves go to the camera album and downloads to "Download/"; all of them lie
 * under the FileProvider's external-path.
 */
package com.velnerel.autoparts.util;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

    private StorageUtil() {
    }

    private static String dir(String relative) {
        String path = Environment.getExternalStorageDirectory().getPath() + "/" + relative;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /**
     * Where photos taken for upload are written, the same folder SettingActivity and
     * SuggestionActivity use.
     */
    public static String getImageDir() {
        return dir("autoparts/");
    }

    public static String getImageDirPath() {
        return getImageDir();
    }

    public static String getDir() {
        return getImageDir();
    }

    /**
     * The camera album, where AppUtils.saveImageToAlbum also saves.
     */
    public static String getSavePath() {
        return dir("DCIM/Camera/");
    }

    public static String getDownloadDir() {
        return dir("Download/");
    }
}
