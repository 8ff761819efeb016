/*
 * Reply data of cancelling a shop order. No field of it is read here.
 */
package com.velnerel.autoparts.api.entity;

public class OrderCancelResponseData {
}
