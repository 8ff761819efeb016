package com.velnerel.xhero.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The name several dialogs extend: a BaseDialog that opens at the centre, i.e. a CenterDialog.
 */
public class CommonDialog extends CenterDialog {

    public CommonDialog(@NonNull Context context) {
        super(context);
    }
}
