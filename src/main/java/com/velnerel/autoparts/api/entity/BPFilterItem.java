/*
 * A supplier or manufacturer filter entry of a brand-part search. id 0 stands for "all".
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class BPFilterItem implements Comparable<BPFilterItem>, Serializable {
    private int id;
    private String name;

    public BPFilterItem() {
    }

    public BPFilterItem(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Orders filter entries by name, so the panel lists them alphabetically.
     */
    @Override
    public int compareTo(BPFilterItem another) {
        String a = name == null ? "" : name;
        String b = another.name == null ? "" : another.name;
        return a.compareTo(b);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
