/*
 * Holds an item id and a quantity, both set once through the constructor.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 订单对象
 */
public class OrderGood {
    private int id;
    private int quantity;

    public OrderGood(int id, int quantity) {
        this.id = id;
        this.quantity = quantity;
    }
}
