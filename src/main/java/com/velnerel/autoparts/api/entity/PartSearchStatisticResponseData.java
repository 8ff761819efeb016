/*
 * Carries a limit and a used count as two primitive ints that each read 0 until set, with no check
 * tying used to limit.
 */
package com.velnerel.autoparts.api.entity;

public class PartSearchStatisticResponseData {

    private int limit;
    private int used;

    public int getLimit() {
        return limit;
    }

    public int getUsed() {
        return used;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setUsed(int used) {
        this.used = used;
    }
}
