/*
 * Mutable holder for a single numeric payment type.
 */
package com.velnerel.autoparts.pay;

public class PayMethod {
    public int type;

    public PayMethod(int type) {
        this.type = type;
    }
}
