/*
 * Holds a title and a list of EpcModelItem entries. Both are null until set, and the list is
 * returned as given rather than copied.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class EpcModel {
    private List<EpcModelItem> items;
    private String title;

    public List<EpcModelItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setItems(List<EpcModelItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
