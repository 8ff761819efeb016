/*
 * Pairs one page of SPGood items with its paging details. The getters return whatever the setters
 * stored, and null until set.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetSPGoodsResponseData {
    private List<SPGood> items;
    private Pagination pagination;

    public List<SPGood> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<SPGood> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
