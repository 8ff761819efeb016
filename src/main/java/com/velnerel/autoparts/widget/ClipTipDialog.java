/*
 * Shows a tip in a centered dialog that doesn't dim the screen and closes itself after a delay.
 * show starts a timer and keeps its Subscription in a field. dismiss cancels that timer and clears
 * the field, so closing the tip by hand stops the pending callback.
 */
package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.velnerel.autoparts.R;
import com.velnerel.xhero.dialog.CenterDialog;
import com.velnerel.xhero.util.RxUtils;

import rx.Subscription;

public class ClipTipDialog extends CenterDialog {
    /**
     * Non-null only while a timer started by show is pending; dismiss sets it back to null.
     */
    Subscription subscription;

    public ClipTipDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_cliptip);
        getWindow().setDimAmount(0);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (null != subscription) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void show() {
        if (!isShowing()) {
            if (null != subscription) {
                return;
            }
            super.show();
            // closes itself after one second
            subscription = RxUtils.runOnMainDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 1000);
        }

    }
}
