/*
 * A node of the standard part catalogue: value is the part (or category) name used for
 * searching, label the text shown on its tag, keywords what a category searches for, and
 * children the next level. parent is set by the search screens to the category a match
 * belongs to.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class StandardPartEntity {
    private String value;
    private String label;
    private String keywords;
    private List<StandardPartEntity> children;
    public String parent;

    public StandardPartEntity() {
    }

    public StandardPartEntity(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<StandardPartEntity> getChildren() {
        return children;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setChildren(List<StandardPartEntity> children) {
        this.children = children;
    }
}
