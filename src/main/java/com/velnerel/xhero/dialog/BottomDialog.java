/*
 * Dialog that sets the bottom entry direction on BaseDialog right before each show.
 */
package com.velnerel.xhero.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

public class BottomDialog extends BaseDialog {
    public BottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void show() {
        setDirection(Direction.TYPE_FROM_BOTTOM);
        super.show();
    }
}
