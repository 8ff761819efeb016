/*
 * Holds one page of BrandPart items with its Pagination. The accessors pass the same references in
 * and out, and both fields stay null until set.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetBrandPartsResponseData {
    private List<BrandPart> items;
    private Pagination pagination;

    public List<BrandPart> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<BrandPart> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}
