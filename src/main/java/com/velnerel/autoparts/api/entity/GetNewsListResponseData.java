/*
 * Pairs a list of Article items with a Pagination object; unlike CarPartHistoryData it neither
 * extends BaseResponse nor implements Serializable, and its getters return the stored references.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetNewsListResponseData {
    private List<Article> items;
    private Pagination pagination;

    public List<Article> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<Article> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
