/*
 * Describes one order within a request: the part source, invoice text, express company name, memo
 * and a list of OrderGood entries. All fields are plain values reached through getters and
 * setters, with no checks or defaults.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

/**
 * 订单
 */
public class OrderItem {
    private int partFrom;
    private String invoice;//发票信息
    private String express;//快递公司名称
    private String memo;//订单备注
    private List<OrderGood> items;//订单商品列表

    public String getExpress() {
        return express;
    }

    public String getInvoice() {
        return invoice;
    }

    public List<OrderGood> getItems() {
        return items;
    }

    public String getMemo() {
        return memo;
    }

    public int getPartFrom() {
        return partFrom;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setItems(List<OrderGood> items) {
        this.items = items;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setPartFrom(int partFrom) {
        this.partFrom = partFrom;
    }
}
