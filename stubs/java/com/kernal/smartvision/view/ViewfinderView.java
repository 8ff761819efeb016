/*
 * Stand-in for the Kernal SDK's ViewfinderView, the scan frame overlay; it draws nothing.
 * fieldsPosition is the index of the template field being scanned.
 */
package com.kernal.smartvision.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public static int fieldsPosition = 0;

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
