/*
 * Holds one int count, zero by default, with no getter or setter.
 */
package com.velnerel.autoparts.api.entity;

public class DeleteOrderResponseData {
    private int count;
}
