/*
 * Dialog that sets the from-right direction on BaseDialog each time before it is shown.
 */
package com.velnerel.xhero.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

public class RightDialog extends BaseDialog {
    public RightDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public void show() {
        setDirection(Direction.TYPE_FROM_RIGHT);
        super.show();
    }
}
