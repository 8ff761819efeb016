/*
 * Holds one page of shop returns: the return items, the paging details and groups of counts by
 * state. Each part is filled through its setter and returned by its getter as the same list or
 * object, with no checks.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetReturnsResponseData {

    /**
     * 退货列表
     */
    private List<ShopReturnItem> items;
    /**
     * 分页信息
     */
    private Pagination pagination;
    /**
     * state分组
     */
    private List<OrderStatisticsItem> stateGroups;

    public List<ShopReturnItem> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public List<OrderStatisticsItem> getStateGroups() {
        return stateGroups;
    }

    public void setItems(List<ShopReturnItem> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setStateGroups(List<OrderStatisticsItem> stateGroups) {
        this.stateGroups = stateGroups;
    }
}
