/*
 * Holds one page of VIN search history: a list of VinSearchHistory items plus its Pagination. Both
 * stay null until set, and setItems keeps the given list itself.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class VinSearchHistroyResultData {

    private List<VinSearchHistory> items;

    private Pagination pagination;

    public List<VinSearchHistory> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<VinSearchHistory> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
