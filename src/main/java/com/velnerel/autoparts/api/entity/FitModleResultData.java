/*
 * Holds one page of FitModle items with its Pagination. Both fields are null until set, and the
 * list is returned as given.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class FitModleResultData {
    private List<FitModle> items;
    private Pagination pagination;

    public List<FitModle> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<FitModle> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
