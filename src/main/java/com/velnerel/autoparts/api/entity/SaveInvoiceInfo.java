/*
 * Invoice title data the member saves for later invoices.
 */
package com.velnerel.autoparts.api.entity;

/**
 * A write-only bean: it has setters but no getters, so its six fields are read only by whatever
 * serializes the object, never by code in this class.
 */
public class SaveInvoiceInfo {
    /**
     * Any field left unset stays null.
     */
    private String head;
    private String taxCode;
    private String bank;
    private String bankAccount;
    private String invoiceAddress;
    private String invoicePhone;

    /**
     * Setters store values without trimming or validation.
     */
    public void setHead(String head) {
        this.head = head;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public void setInvoicePhone(String invoicePhone) {
        this.invoicePhone = invoicePhone;
    }
}
