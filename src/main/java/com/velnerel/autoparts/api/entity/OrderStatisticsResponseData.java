/*
 * Holds two lists of OrderStatisticsItem entries, one for orders and one for returns. Each is
 * returned as stored, and is null until set.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class OrderStatisticsResponseData {

    private List<OrderStatisticsItem> orders;
    private List<OrderStatisticsItem> returns;

    public List<OrderStatisticsItem> getOrders() {
        return orders;
    }

    public List<OrderStatisticsItem> getReturns() {
        return returns;
    }

    public void setOrders(List<OrderStatisticsItem> orders) {
        this.orders = orders;
    }

    public void setReturns(List<OrderStatisticsItem> returns) {
        this.returns = returns;
    }
}
