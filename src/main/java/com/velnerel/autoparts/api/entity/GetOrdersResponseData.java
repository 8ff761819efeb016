/*
 * Holds one page of shop orders: the order items, the paging details and groups of counts by
 * state. Each part is filled through its setter and returned by its getter as the same list or
 * object, with no checks.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class GetOrdersResponseData {

    /**
     * 订单列表
     */
    private List<ShopOrderItem> items;
    /**
     * 分页信息
     */
    private Pagination pagination;
    /**
     * state分组
     */
    private List<OrderStatisticsItem> stateGroups;

    public List<ShopOrderItem> getItems() {
        return items;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public List<OrderStatisticsItem> getStateGroups() {
        return stateGroups;
    }

    public void setItems(List<ShopOrderItem> items) {
        this.items = items;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public void setStateGroups(List<OrderStatisticsItem> stateGroups) {
        this.stateGroups = stateGroups;
    }
}
