/*
 * Stand-in for lib_zxing's library initialiser (com.uuzuche.lib_zxing.activity, called c_2),
 * which records the display size for the camera preview. There is no camera here, so it records
 * nothing.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class c_2 {

    public static void a(Context context) {
    }
}
