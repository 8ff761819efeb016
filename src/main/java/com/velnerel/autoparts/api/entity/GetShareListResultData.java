/*
 * Holds one page of share records from a paged query: the ShareHistory items on that page and the
 * Pagination that places the page within the whole list.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetShareListResultData {
    private List<ShareHistory> items;
    private Pagination pagination;

    public List<ShareHistory> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<ShareHistory> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
