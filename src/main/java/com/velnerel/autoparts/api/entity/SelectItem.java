/*
 * Checked state of one shopping cart good, sent when the selection changes.
 */
package com.velnerel.autoparts.api.entity;

public class SelectItem {
    private int id;
    private boolean checked;

    public SelectItem(int id, boolean checked) {
        this.id = id;
        this.checked = checked;
    }
}
