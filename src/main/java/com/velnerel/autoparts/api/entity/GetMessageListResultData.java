/*
 * Holds one page of messages from a paged query: the Message items on that page and the Pagination
 * that places the page within the whole list.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetMessageListResultData {
    private List<Message> items;
    private Pagination pagination;

    public List<Message> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<Message> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
