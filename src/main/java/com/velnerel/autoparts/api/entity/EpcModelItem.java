/*
 * One entry of an EPC model list. hasNext tells whether choosing it leads to a further level.
 * The public fields are set by the model pickers: brand is the brand the entry was picked under,
 * relName the display name, title marks a group header row and isLast the last row of a group.
 */
package com.velnerel.autoparts.api.entity;

public class EpcModelItem {
    private String id;
    private String name;
    private boolean hasNext;
    public Brand brand;
    public String relName;
    public String title;
    public boolean isLast;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
