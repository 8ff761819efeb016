/*
 * Stand-in for the Kernal SDK's Utills.
 */
package com.kernal.smartvisionocr.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utills {

    /**
     * A time stamp for an image file name.
     */
    public static String pictureName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /**
     * The SDK copies its engine files out of its assets here; the stand-in has none.
     */
    public static void copyFile(Context context) {
    }
}
