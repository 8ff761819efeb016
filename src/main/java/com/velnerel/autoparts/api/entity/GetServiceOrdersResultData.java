/*
 * Holds one page of service orders from a paged query: the ServiceOrder items on that page and the
 * Pagination that places the page within the whole list.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetServiceOrdersResultData {
    private List<ServiceOrder> items;
    private Pagination pagination;

    public List<ServiceOrder> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<ServiceOrder> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
