/*
 * One page of bills: the bill items plus the pagination returned with them. The class is
 * Serializable, and serializing it also serializes the items list and the Pagination object, so
 * both must be serializable too.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 账单详情
 */
public class BillDetail implements Serializable {

    /**
     * 账单信息
     */
    private List<BillDetailItem> items;
    /**
     * 页码信息
     */
    private Pagination pagination;

    public List<BillDetailItem> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<BillDetailItem> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
