package com.velnerel.autoparts.widget;

/**
 * A panel that drops down over a list and is closed again by a pick or a tap; it tells its
 * screen when it has closed, so the screen can turn its arrow back.
 */
public interface DropDownView {

    void setOnDismissListener(OnPopupDismissListener listener);

    interface OnPopupDismissListener {
        void onPopupDismiss();
    }
}
