/*
 * Holds one page of invoice history from a paged query: the InvoiceHistory items on that page and
 * the Pagination that places the page within the whole result.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetInvoiceHistoryResultData {
    private List<InvoiceHistory> items;
    private Pagination pagination;

    public List<InvoiceHistory> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<InvoiceHistory> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
