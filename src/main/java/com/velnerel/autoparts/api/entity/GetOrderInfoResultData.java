/*
 * Reply data of creating a service order: the new order number.
 */
package com.velnerel.autoparts.api.entity;

public class GetOrderInfoResultData {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
