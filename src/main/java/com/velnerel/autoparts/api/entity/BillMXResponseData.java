/*
 * One page of bill transaction lines with its pagination, shaped like BillDetail but holding
 * BillMXItem entries and not marked Serializable.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

/**
 * 账单明细返回数据
 */
public class BillMXResponseData {

    /**
     * 账单信息
     */
    private List<BillMXItem> items;
    /**
     * 页码信息
     */
    private Pagination pagination;

    public List<BillMXItem> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setItems(List<BillMXItem> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

}
