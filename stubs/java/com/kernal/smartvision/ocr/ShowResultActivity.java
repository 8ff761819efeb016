/*
 * Stand-in for the Kernal SDK demo's ShowResultActivity; only its template selection is read.
 */
package com.kernal.smartvision.ocr;

import android.app.Activity;

public class ShowResultActivity extends Activity {

    public static int selectedTemplateTypePosition = 0;
}
