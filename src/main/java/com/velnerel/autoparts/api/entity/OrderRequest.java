/*
 * Groups the orders placed together: a source code, a pay type, one AddressInfo for the addressee
 * and a list of OrderItem entries. The int fields stay 0 and the objects stay null until their
 * setters run.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class OrderRequest {
    private int from;
    private int payType;
    private AddressInfo addresseeInfo;
    private List<OrderItem> orderList;

    public AddressInfo getAddresseeInfo() {
        return addresseeInfo;
    }

    public int getFrom() {
        return from;
    }

    public List<OrderItem> getOrderList() {
        return orderList;
    }

    public int getPayType() {
        return payType;
    }

    public void setAddresseeInfo(AddressInfo addresseeInfo) {
        this.addresseeInfo = addresseeInfo;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setOrderList(List<OrderItem> orderList) {
        this.orderList = orderList;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
