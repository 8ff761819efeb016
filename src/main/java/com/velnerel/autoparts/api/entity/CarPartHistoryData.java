/*
 * Carries a list of CarPartHistory entries and a Pagination object on top of whatever BaseResponse
 * holds; setters store the given references and getters return them unchanged.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.autoparts.api.response.BaseResponse;

import java.util.List;

public class CarPartHistoryData extends BaseResponse {
    private List<CarPartHistory> items;
    private Pagination pagination;

    public List<CarPartHistory> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<CarPartHistory> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
