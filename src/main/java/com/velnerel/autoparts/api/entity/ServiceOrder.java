/*
 * Records one service purchase. It holds the service's id, name, description and price, the
 * amount, count, discount and payment type, the order's sn, and timestamps for creation, update,
 * start of effect and end. It is a plain serializable holder with one getter and setter per field
 * and no derived values. Every timestamp is a string, so no parsing, time zone handling or
 * ordering check happens here, and nothing enforces that effectAt comes before deadAt.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class ServiceOrder implements Serializable{

    /**
     * amount and servicePrice are floats while discount is an int, and no computation between them
     * is done or checked here.
     */
    private float amount;
    private int count;
    private String createdAt;
    private String deadAt;
    private int discount;
    private String effectAt;
    /**
     * payType is a raw int code with no mapping in this class.
     */
    private int payType;
    private String serviceDescription;
    private int serviceId;
    private String serviceName;
    private float servicePrice;
    private String sn;
    private String updatedAt;

    public float getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDeadAt() {
        return deadAt;
    }

    public int getDiscount() {
        return discount;
    }

    public String getEffectAt() {
        return effectAt;
    }

    public int getPayType() {
        return payType;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public float getServicePrice() {
        return servicePrice;
    }

    public String getSn() {
        return sn;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeadAt(String deadAt) {
        this.deadAt = deadAt;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setEffectAt(String effectAt) {
        this.effectAt = effectAt;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServicePrice(float servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
