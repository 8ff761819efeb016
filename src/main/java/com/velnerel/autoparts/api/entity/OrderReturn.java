/*
 * A return of an order good: how many pieces were returned.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class OrderReturn implements Serializable {
    private int quantity;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
