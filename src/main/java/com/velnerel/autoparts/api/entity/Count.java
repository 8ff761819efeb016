/*
 * A single count returned by count queries.
 */
package com.velnerel.autoparts.api.entity;

public class Count {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
