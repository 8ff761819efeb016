/*
 * Holds a payer customer id, and its getter turns null into "".
 */
package com.velnerel.autoparts.api.entity;

public class ZpcCactInfo {
    private String payCustId;

    public String getPayCustId() {
        return payCustId == null ? "" : payCustId;
    }

    public void setPayCustId(String payCustId) {
        this.payCustId = payCustId;
    }
}
