/*
 * Stand-in for the Kernal SDK's CameraSetting: thin helpers over android.hardware.Camera for the
 * scan screens. Every method accepts a null camera and then does nothing.
 */
package com.kernal.smartvision.utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

public class CameraSetting {

    private static CameraSetting instance;

    private CameraSetting() {
    }

    public static synchronized CameraSetting getInstance(Context context) {
        if (instance == null) {
            instance = new CameraSetting();
        }
        return instance;
    }

    /**
     * Opens camera id unless camera is already open; throws when no camera can be opened.
     */
    public Camera open(int id, Camera camera) {
        if (camera == null) {
            camera = Camera.open(id);
        }
        return camera;
    }

    /**
     * Stops and releases the camera; returns null for the caller's field.
     */
    public Camera closeCamera(Camera camera) {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
        }
        return null;
    }

    public void openCameraFlash(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closedCameraFlash(Camera camera) {
        setFlashMode(camera, Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(Camera camera, String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        List<String> modes = params.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            params.setFlashMode(mode);
            camera.setParameters(params);
        }
    }

    public void autoFocus(Camera camera) {
        if (camera == null) {
            return;
        }
        try {
            camera.autoFocus(null);
        } catch (RuntimeException e) {
            // the preview is not running; the next focus cycle tries again
        }
    }

    /**
     * The display orientation in degrees for the back camera at the given Surface rotation (0-3).
     */
    public int setCameraDisplayOrientation(int rotation) {
        int degrees = (rotation & 3) * 90;
        int cameraOrientation = 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            cameraOrientation = info.orientation;
        } catch (RuntimeException e) {
            // no camera info: phones mount the back camera at 90 degrees
        }
        return (cameraOrientation - degrees + 360) % 360;
    }

    /**
     * Sets the preview size nearest the ratio, autofocus where supported and the display
     * orientation, then starts the preview into holder with callback.
     */
    public void setCameraParameters(Activity activity, SurfaceHolder holder, Camera.PreviewCallback callback, Camera camera,
                                    float ratio, List<Integer> regions, boolean takePicture, int orientation, boolean mobilePhoneMode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        Camera.Size size = getOptimalPreviewSize(activity, params.getSupportedPreviewSizes(), ratio);
        if (size != null) {
            params.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(params);
        camera.setDisplayOrientation(orientation);
        camera.setPreviewCallback(callback);
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.startPreview();
    }

    /**
     * The largest size whose long-to-short side ratio is nearest ratio (taken long over short as
     * well); null for an empty list.
     */
    public static Camera.Size getOptimalPreviewSize(Context context, List<Camera.Size> sizes, float ratio) {
        if (sizes == null) {
            return null;
        }
        float target = ratio < 1 ? 1 / ratio : ratio;
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size s : sizes) {
            float r = (float) Math.max(s.width, s.height) / Math.min(s.width, s.height);
            float diff = Math.abs(r - target);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && s.width * s.height > best.width * best.height)) {
                best = s;
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }
}
