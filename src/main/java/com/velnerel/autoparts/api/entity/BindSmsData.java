/*
 * Card-binding data holding the date and id of an SMS order plus hfSeqNo; each getter maps a null
 * field to "", and the setters store values unchanged.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 银行卡绑定
 */
public class BindSmsData {

    private String sms_order_date;

    private String sms_order_id;

    private String hfSeqNo;

    public String getHfSeqNo() {
        if (null == hfSeqNo) return "";
        return hfSeqNo;
    }

    public String getSms_order_date() {
        if (null == sms_order_date) return "";
        return sms_order_date;
    }

    public String getSms_order_id() {
        if (null == sms_order_id) return "";
        return sms_order_id;
    }

    public void setHfSeqNo(String hfSeqNo) {
        this.hfSeqNo = hfSeqNo;
    }

    public void setSms_order_date(String sms_order_date) {
        this.sms_order_date = sms_order_date;
    }

    public void setSms_order_id(String sms_order_id) {
        this.sms_order_id = sms_order_id;
    }
}
