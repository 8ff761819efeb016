package com.velnerel.xhero.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs: no title and a transparent window, so the content layout draws its
 * own background. setDirection places the window at the centre, along the right edge or along the
 * bottom edge.
 */
public class BaseDialog extends Dialog {

    public enum Direction {
        TYPE_FROM_CENTER, TYPE_FROM_RIGHT, TYPE_FROM_BOTTOM
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
        // Must come before the subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Centre: wrap-sized. Right: full height along the right edge. Bottom: full width along the
     * bottom edge.
     */
    public void setDirection(Direction direction) {
        Window window = getWindow();
        if (window == null || direction == null) return;
        switch (direction) {
            case TYPE_FROM_RIGHT:
                window.setGravity(Gravity.RIGHT | Gravity.FILL_VERTICAL);
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
                break;
            case TYPE_FROM_BOTTOM:
                window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            default:
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                break;
        }
    }
}
