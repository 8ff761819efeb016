package com.velnerel.autoparts.widget;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * TipDialog that asks the user to confirm one action: the question is set with setMessage or
 * showTitle, and the answer arrives once through ConfirmListener.
 */
public class NoticeDialog extends TipDialog {

    public NoticeDialog(@NonNull Context context, ConfirmListener confirmListener) {
        super(context, confirmListener);
    }

    public void setMessage(String message) {
        setTitleText(message);
    }

    public void showTitle(String message) {
        setTitleText(message);
    }

    public interface ConfirmListener extends ResultListener {
    }
}
