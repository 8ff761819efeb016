/*
 * Stand-in for the Kernal SDK's RecogResultAdapter: the field results of the scan screen and
 * whether recognition has succeeded.
 */
package com.kernal.smartvision.adapter;

import android.content.Context;

import com.kernal.smartvisionocr.model.RecogResultModel;

import java.util.List;

public class RecogResultAdapter {

    public boolean isRecogSuccess = false;

    public RecogResultAdapter(Context context, List<RecogResultModel> results, int width, int height) {
    }
}
