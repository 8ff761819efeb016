/*
 * Pairs the invoice details with the recipient details for one save request. Each part reads null
 * until it is set, and the getters return the stored instances.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 保存发票信息的请求数据
 */
public class SaveInvoiceRequest {
    private SaveInvoiceInfo invoiceInfo;
    private SaveReceiveInfo receiveInfo;

    public SaveInvoiceInfo getInvoiceInfo() {
        return invoiceInfo;
    }

    public SaveReceiveInfo getReceiveInfo() {
        return receiveInfo;
    }

    public void setInvoiceInfo(SaveInvoiceInfo invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setReceiveInfo(SaveReceiveInfo receiveInfo) {
        this.receiveInfo = receiveInfo;
    }
}
