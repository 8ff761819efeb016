/*
 * Holds one page of VIN count history from a paged query: the VinCountHistory items on that page
 * and the Pagination that places the page within the whole list.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetVinCountHistoryResultData {
    private List<VinCountHistory> items;
    private Pagination pagination;

    public List<VinCountHistory> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<VinCountHistory> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
