/*
 * Stand-in for the Kernal SDK's VINRecogParameter: one preview frame and its context for a VIN
 * recognition.
 */
package com.kernal.smartvision.utils;

import android.hardware.Camera;

import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;

public class VINRecogParameter {

    public byte[] data;
    public boolean islandscape;
    public int rotation;
    public int selectedTemplateTypePosition;
    public KernalLSCXMLInformation wlci;
    public Camera.Size size;
    public boolean isFirstProgram;
}
