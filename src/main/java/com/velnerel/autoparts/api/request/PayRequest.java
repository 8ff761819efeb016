/*
 * Request body that confirms a payment with the SMS code, built from a PaySmsData.
 */
package com.velnerel.autoparts.api.request;

import com.velnerel.autoparts.api.entity.PaySmsData;

public class PayRequest {

    /**
     * The constructor copies four values out of data, so data must not be null or the call throws
     * NullPointerException.
     */
    public PayRequest(PaySmsData data, String sms_code) {
        mer_priv = data.getMerPriv();
        order_date = data.getSmsOrderDate();
        order_id = data.getSmsOrderId();
        extension = data.getExtension();
        this.sms_code = sms_code;
    }

    private String mer_priv;
    private String order_date;
    private String order_id;
    /**
     * extension has no getter or setter and is set only by the constructor.
     */
    private String extension;
    private String sms_code;

    /**
     * Getters map null to "", so a missing value from PaySmsData or from a setter is reported as
     * an empty string.
     */
    public String getMer_priv() {
        return mer_priv == null ? "" : mer_priv;
    }

    public String getOrder_date() {
        return order_date == null ? "" : order_date;
    }

    public String getOrder_id() {
        return order_id == null ? "" : order_id;
    }

    public String getSms_code() {
        return sms_code == null ? "" : sms_code;
    }

    public void setMer_priv(String mer_priv) {
        this.mer_priv = mer_priv;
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
