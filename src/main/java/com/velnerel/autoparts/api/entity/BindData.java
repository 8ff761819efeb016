/*
 * Holds a bind card id for a bound card; getBindCardId maps null to "".
 */
package com.velnerel.autoparts.api.entity;

/**
 * 银行卡绑定
 */
public class BindData {

    private String bindCardId;

    public String getBindCardId() {
        if (null == bindCardId) return "";
        return bindCardId;
    }

    public void setBindCardId(String bindCardId) {
        this.bindCardId = bindCardId;
    }
}
