/*
 * Receives taps that land on the displayed picture of a PhotoView.
 */
package com.velnerel.autoparts.pic.photoview;

import android.view.View;

public interface OnPhotoTapListener {

    /**
     * x and y are view coordinates of the tap, so they compare directly with rectangles drawn
     * over the picture in the same view.
     */
    void onPhotoTap(View view, float x, float y);
}
