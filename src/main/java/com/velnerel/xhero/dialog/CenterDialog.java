/*
 * Dialog that sets the centered direction on BaseDialog before every show, which ClipTipDialog
 * inherits.
 */
package com.velnerel.xhero.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

public class CenterDialog extends BaseDialog {
    public CenterDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void show() {
        setDirection(Direction.TYPE_FROM_CENTER);
        super.show();
    }
}
