/*
 * A payment result like GetPayMentResultData, but payData is typed as WxPayParam. It stays null,
 * and payType 0, until set.
 */
package com.velnerel.autoparts.api.request;

public class GetWXPayMentResultData {

    private WxPayParam payData;
    private int payType;

    public WxPayParam getPayData() {
        return payData;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayData(WxPayParam payData) {
        this.payData = payData;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
