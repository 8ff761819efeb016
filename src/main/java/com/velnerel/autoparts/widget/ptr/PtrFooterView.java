package com.velnerel.autoparts.widget.ptr;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Footer of XPtrFrameLayout, below the list; it shows that the list is being reloaded while the
 * header is out.
 */
public class PtrFooterView extends TextView implements PtrUIHandler {

    public PtrFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void onUIReset(PtrFrame frame) {
        setText("");
    }

    @Override
    public void onUIPositionChange(PtrFrame frame, int offset, int threshold) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrame frame) {
        setText("加载中...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrame frame) {
        setText("");
    }
}
