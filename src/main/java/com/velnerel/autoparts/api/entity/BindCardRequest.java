/*
 * Request body for binding a bank card, built in one step from the date and id of an SMS code
 * order plus the SMS verification code. The getters map null to "", so a missing value reads as an
 * empty string, and the setters store values unchanged.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 银行卡绑定
 */
public class BindCardRequest {

    /**
     * 短信验证码申请日期
     */
    private String order_date;

    /**
     * 短信验证码申请流水号
     */
    private String order_id;

    /**
     * 短信验证码
     */
    private String sms_code;

    public BindCardRequest(String order_date, String order_id, String sms_code) {
        this.order_date = order_date;
        this.order_id = order_id;
        this.sms_code = sms_code;
    }

    public String getOrder_date() {
        if (null == order_date) return "";
        return order_date;
    }

    public String getOrder_id() {
        if (null == order_id) return "";
        return order_id;
    }

    public String getSms_code() {
        if (null == sms_code) return "";
        return sms_code;
    }

    public void setOrder_date(String order_date) {
        this.order_date = order_date;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }
}
