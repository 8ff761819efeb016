/*
 * Request body that asks for a payment SMS for a bound card and an order serial number.
 */
package com.velnerel.autoparts.api.request;

public class PaySmsRequest {

    public PaySmsRequest(String bind_card_id, String zpc_order_sn) {
        this.bind_card_id = bind_card_id;
        // biz_trans_type is always "P" after construction, and only setBiz_trans_type can change
        // it.
        this.biz_trans_type = "P";
        this.zpc_order_sn = zpc_order_sn;
    }

    private String bind_card_id;
    private String biz_trans_type;
    private String zpc_order_sn;

    /**
     * Getters map null to "" for every field.
     */
    public String getBind_card_id() {
        return bind_card_id == null ? "" : bind_card_id;
    }

    public String getBiz_trans_type() {
        return biz_trans_type == null ? "" : biz_trans_type;
    }

    public String getZpc_order_sn() {
        return zpc_order_sn == null ? "" : zpc_order_sn;
    }

    public void setBind_card_id(String bind_card_id) {
        this.bind_card_id = bind_card_id;
    }

    public void setBiz_trans_type(String biz_trans_type) {
        this.biz_trans_type = biz_trans_type;
    }

    public void setZpc_order_sn(String zpc_order_sn) {
        this.zpc_order_sn = zpc_order_sn;
    }
}
