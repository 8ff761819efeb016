/*
 * Groups saved parts (CollectionPart entries) under a name and brand icon, with a public share
 * code and a public isSelected flag. The flag is also reachable through isSelected and
 * setSelected.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class CollectionPartGroup {
    private String brandIcon;
    private String name;
    private List<CollectionPart> parts;
    public boolean isSelected;

    public String shareCode;

    public CollectionPartGroup() {

    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getParts. Name and brandIcon stay null after this constructor.
     */
    public CollectionPartGroup(String shareCode, List<CollectionPart> parts) {
        this.parts = parts;
        this.shareCode = shareCode;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public String getName() {
        return name;
    }

    public List<CollectionPart> getParts() {
        return parts;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBrandIcon(String brandIcon) {
        this.brandIcon = brandIcon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParts(List<CollectionPart> parts) {
        this.parts = parts;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
