/*
 * Holds one page of shared-part history from a paged query: the SharePartHistory items on that
 * page and the Pagination that places the page within the whole list.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetSharePartHistoryResultData {
    private List<SharePartHistory> items;
    private Pagination pagination;

    public List<SharePartHistory> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<SharePartHistory> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
