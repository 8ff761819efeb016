/*
 * Modal loading dialog without dimming, whose content is a LoadView. Neither back presses nor
 * outside touches close it, so code must dismiss it, and setTip passes the text on to the view.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.WindowManager;

import com.velnerel.xhero.dialog.BaseDialog;

public class LoadingDialog extends BaseDialog {

    private LoadView loadView;

    public LoadingDialog(@NonNull Context context) {
        super(context);

        loadView = new LoadView(context);

        setContentView(loadView);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setTip(String tip) {
        loadView.setTip(tip);
    }
}
