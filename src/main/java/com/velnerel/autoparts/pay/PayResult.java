/*
 * Serializable record of a payment outcome, so it can travel to PayResultActivity as an intent
 * extra. Every field is set and read through plain accessors with no checks.
 */
package com.velnerel.autoparts.pay;

import java.io.Serializable;

public class PayResult implements Serializable {

    private String orderNo; // 订单号
    private String payMoney; // 支付金额
    private String payDate; // 支付时间
    /**
     * PayResultActivity treats any value other than 1 the same as 2.
     */
    private int payType; // 支付方式：1_支付宝支付、2_微信支付
    /**
     * Defaults to false, so a result whose flag was never set is shown as a failure.
     */
    private boolean success; // 支付结果

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayDate() {
        return payDate;
    }
}
