/*
 * A payment result holding a payType code and payData as a raw string. GetWXPayMentResultData
 * holds payData as a WxPayParam instead.
 */
package com.velnerel.autoparts.api.request;

public class GetPayMentResultData {
    public String getPayData() {
        return payData;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayData(String payData) {
        this.payData = payData;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    private String payData;
    private int payType;
}
