/*
 * Stand-in for the Kernal SDK's RecogService, the bound VIN OCR service for still images.
 * Starting its engine is a licence check, and here it always refuses: getInitSmartVisionOcrSDK
 * answers non-zero and Recognize recognises nothing.
 */
package com.kernal.smartvisionocr;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class RecogService extends Service {

    /**
     * Init and recognition result: the licence was refused.
     */
    private static final int LICENCE_REFUSED = 1;

    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }

    public class MyBinder extends Binder {

        public int getInitSmartVisionOcrSDK() {
            return LICENCE_REFUSED;
        }

        public void AddTemplateFile() {
        }

        public void SetCurrentTemplate(String templateId) {
        }

        public void LoadImageFile(String path, int type) {
        }

        public int Recognize(String devcode, String templateId) {
            return LICENCE_REFUSED;
        }

        /**
         * The recognised text: none.
         */
        public String GetResults(int[] bounds) {
            return null;
        }

        public void svSaveImageResLine(String path) {
        }
    }
}
