/*
 * One tab of a maintenance section bar (MaintainArchAdapter): its label. Tabs are matched by
 * identity, so the adapter's selection is the very item the caller passed.
 */
package com.velnerel.autoparts.product.model;

public class MaintainArchItem {
    private String name;

    public MaintainArchItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
