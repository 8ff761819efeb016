/*
 * Number of orders (or returns) in one state.
 */
package com.velnerel.autoparts.api.entity;

public class OrderStatisticsItem {
    private int state;
    private int count;

    public int getState() {
        return state;
    }

    public int getCount() {
        return count;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
