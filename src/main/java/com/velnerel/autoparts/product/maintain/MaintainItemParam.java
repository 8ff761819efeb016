/*
 * One row of a maintenance list, tagged by type so a consumer knows which fields apply. Each
 * constructor sets type and only the fields of its variant; the others stay null.
 */
package com.velnerel.autoparts.product.maintain;

import com.velnerel.autoparts.api.entity.MaintainItem;
import com.velnerel.autoparts.api.entity.WeekMaintainItem;

public class MaintainItemParam {
    // 0: text, 1: name/value, 2: MaintainItem, 3: WeekMaintainItem
    public int type;
    public String text, name, value;
    /**
     * No constructor sets it, so it starts false.
     */
    public boolean selected;
    public MaintainItem maintainItem;
    public WeekMaintainItem weekMaintainItem;

    public MaintainItemParam(MaintainItem maintainItem) {
        this.type = 2;
        this.maintainItem = maintainItem;
    }

    public MaintainItemParam(WeekMaintainItem maintainItem) {
        this.type = 3;
        this.weekMaintainItem = maintainItem;
    }

    public MaintainItemParam(String text) {
        this.type = 0;
        this.text = text;
    }

    public MaintainItemParam(String name, String value) {
        this.type = 1;
        this.name = name;
        this.value = value;
    }
}
