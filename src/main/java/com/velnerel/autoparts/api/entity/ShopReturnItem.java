/*
 * Holds one return request against an order line: returned quantity and amount, images, serial
 * numbers, state, seller, flow records and the time strings of its steps. The line being returned
 * is a ShopGood, so that class's display fallbacks apply to it here too. It has no logic: every
 * getter returns its field unchanged, null lists included. Unlike the other entities here, it does
 * not implement Serializable.
 */
package com.velnerel.autoparts.api.entity;

import java.util.List;

public class ShopReturnItem {

    private int id;
    /**
     * Stored as given; it is not derived from quantity or from orderItem's price.
     */
    private float amountReturn;
    private int quantity;
    private List<PicAdd> images;
    /**
     * All time strings in this class are stored and returned as text and never parsed here.
     */
    private String createTime;
    private String sn;
    private int state;
    private String timeReturn;
    private String timeCancel;
    private String memoApply;
    private String orderSn;
    private int partFrom;
    /**
     * Calling getEnableReturnSize on this item subtracts only the returns attached to that
     * ShopGood, not this record's quantity.
     */
    private ShopGood orderItem;
    private List<OrderFlow> flows;
    private OrderSeller seller;

    private String timeDeal;
    private String timeRead;


    public float getAmountReturn() {
        return amountReturn;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<OrderFlow> getFlows() {
        return flows;
    }

    public int getId() {
        return id;
    }

    public List<PicAdd> getImages() {
        return images;
    }

    public String getMemoApply() {
        return memoApply;
    }

    public ShopGood getOrderItem() {
        return orderItem;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getPartFrom() {
        return partFrom;
    }

    public int getQuantity() {
        return quantity;
    }

    public OrderSeller getSeller() {
        return seller;
    }

    public String getSn() {
        return sn;
    }

    public int getState() {
        return state;
    }

    public String getTimeCancel() {
        return timeCancel;
    }

    public String getTimeDeal() {
        return timeDeal;
    }

    public String getTimeRead() {
        return timeRead;
    }

    public String getTimeReturn() {
        return timeReturn;
    }

    public void setAmountReturn(float amountReturn) {
        this.amountReturn = amountReturn;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFlows(List<OrderFlow> flows) {
        this.flows = flows;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<PicAdd> images) {
        this.images = images;
    }

    public void setMemoApply(String memoApply) {
        this.memoApply = memoApply;
    }

    public void setOrderItem(ShopGood orderItem) {
        this.orderItem = orderItem;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPartFrom(int partFrom) {
        this.partFrom = partFrom;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSeller(OrderSeller seller) {
        this.seller = seller;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTimeCancel(String timeCancel) {
        this.timeCancel = timeCancel;
    }

    public void setTimeDeal(String timeDeal) {
        this.timeDeal = timeDeal;
    }

    public void setTimeRead(String timeRead) {
        this.timeRead = timeRead;
    }

    public void setTimeReturn(String timeReturn) {
        this.timeReturn = timeReturn;
    }
}
