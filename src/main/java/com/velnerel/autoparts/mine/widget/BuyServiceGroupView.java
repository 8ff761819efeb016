/*
 * Base of the views that show one service type on the buy page. BuyServiceFragment keeps them in
 * one container and reaches each through these two calls, whatever its layout.
 */
package com.velnerel.autoparts.mine.widget;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BuyServiceGroupView extends LinearLayout {

    public BuyServiceGroupView(Context context) {
        super(context);
    }

    /**
     * Drops the chosen service of this group, so another group's choice can take over.
     */
    public abstract void clearSelection();

    /**
     * Chooses the service with this id, or the first one when the id is not found.
     */
    public abstract void selectServiceById(int serviceId);
}
