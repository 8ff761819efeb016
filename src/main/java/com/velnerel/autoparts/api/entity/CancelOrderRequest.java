/*
 * Order-cancel request holding an order id and a cancel reason, set only by the constructor
 * because the class has no getters or setters.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 訂單取消原因
 */
public class CancelOrderRequest {

    /**
     * id
     */
    private int id;
    /**
     * 取消原因
     */
    private String cancelReason;

    public CancelOrderRequest(int id, String cancelReason) {
        this.id = id;
        this.cancelReason = cancelReason;
    }
}
