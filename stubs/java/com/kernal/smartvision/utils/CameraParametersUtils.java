/*
 * Stand-in for the Kernal SDK's CameraParametersUtils: reads the screen size for the scan
 * layouts.
 */
package com.kernal.smartvision.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.List;

public class CameraParametersUtils {

    public int srcWidth;
    public int srcHeight;

    public CameraParametersUtils(Context context) {
    }

    /**
     * Sets srcWidth and srcHeight to the full display size in the current orientation.
     */
    public void setScreenSize(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        srcWidth = dm.widthPixels;
        srcHeight = dm.heightPixels;
    }

    /**
     * The SDK derives its own preview geometry here; nothing here reads it, so it keeps none.
     */
    public void getCameraPreParameters(Camera camera, int rotation, List<Camera.Size> sizes) {
    }
}
