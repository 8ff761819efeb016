/*
 * Stand-in for the Kernal VIN OCR engine (RecogOpera). Starting the engine is a licence check,
 * and here it always refuses: initOcr leaves iTH_InitSmartVisionSDK non-zero, no template is
 * loaded and startOcr recognises nothing.
 */
package com.kernal.smartvision.utils;

import android.content.Context;

import com.kernal.smartvisionocr.utils.KernalLSCXMLInformation;

public class RecogOpera {

    /**
     * Init result: the licence was refused.
     */
    private static final int LICENCE_REFUSED = 1;

    /**
     * Engine init result; 0 would mean started.
     */
    public int iTH_InitSmartVisionSDK = -1;
    /**
     * Error code of the last recognition; -1 for none.
     */
    public int error = -1;
    public int[] regionPos = new int[4];

    private final KernalLSCXMLInformation landscape = new KernalLSCXMLInformation();
    private final KernalLSCXMLInformation portrait = new KernalLSCXMLInformation();

    public RecogOpera(Context context) {
    }

    public void initOcr() {
        iTH_InitSmartVisionSDK = LICENCE_REFUSED;
    }

    public KernalLSCXMLInformation getWlci_Landscape() {
        return landscape;
    }

    public KernalLSCXMLInformation getWlci_Portrait() {
        return portrait;
    }

    /**
     * Recognises nothing: answers null with the refused init code as error.
     */
    public VINRecogResult startOcr(VINRecogParameter parameter) {
        error = iTH_InitSmartVisionSDK;
        return null;
    }

    public void freeKernalOpera(Context context) {
    }
}
