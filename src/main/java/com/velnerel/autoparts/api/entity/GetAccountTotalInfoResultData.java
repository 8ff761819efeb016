/*
 * Holds two account totals, amount and invoice, as floats that start at 0 and are kept only to
 * float precision.
 */
package com.velnerel.autoparts.api.entity;

public class GetAccountTotalInfoResultData {
    private float totalAmount;

    private float totalInvoice;

    public float getTotalAmount() {
        return totalAmount;
    }

    public float getTotalInvoice() {
        return totalInvoice;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalInvoice(float totalInvoice) {
        this.totalInvoice = totalInvoice;
    }
}
