/*
 * Stand-in for the Kernal SDK's TempFileUtil: a temp directory for scan and upload images under
 * the directory given to init.
 */
package com.kernal.smartvision.utils;

import java.io.File;

public class TempFileUtil {

    private static File tmpDir;

    /**
     * Uses (and creates) root/tmp as the temp directory.
     */
    public static void init(String root) {
        tmpDir = new File(root, "tmp");
        tmpDir.mkdirs();
    }

    /**
     * The temp directory's path, ending in a separator so a file name can be appended.
     */
    public static String getTmpDir() {
        tmpDir.mkdirs();
        return tmpDir.getAbsolutePath() + File.separator;
    }

    /**
     * Deletes the files in the temp directory.
     */
    public static void clear() {
        File[] files = tmpDir == null ? null : tmpDir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile()) {
                f.delete();
            }
        }
    }
}
