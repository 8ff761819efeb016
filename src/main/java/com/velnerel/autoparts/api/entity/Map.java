/*
 * A key and value pair shown as one row of a property list ("###" as key marks a section
 * title). Not java.util.Map.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class Map implements Serializable {
    private String key;
    private String value;

    public Map() {
    }

    public Map(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
