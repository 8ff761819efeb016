/*
 * Stand-in for the Kernal SDK's CameraDocTypeAdapter: the template list of the scan screen with
 * the selected position.
 */
package com.kernal.smartvision.adapter;

import android.content.Context;

import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;

import java.util.List;

public class CameraDocTypeAdapter {

    public int selectedPosition = 0;

    public CameraDocTypeAdapter(Context context, List<KernalLSCXMLInformation.Template> templates, int width, int height) {
    }
}
