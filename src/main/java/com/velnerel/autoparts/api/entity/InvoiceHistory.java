/*
 * One invoice application of the member: amount, type (0 normal, 1 special, 2 personal),
 * status (0 pending, 1 issued, 2 failed), the invoice title data and, once issued, the
 * electronic invoice link.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class InvoiceHistory implements Serializable {
    /**
     * A float, so decimal amounts are stored approximately. Format for display and do not compare
     * amounts with ==.
     */
    private float amount;
    /**
     * The codes are not checked here: any int the reply holds is stored and returned. Readers must
     * handle values outside the known ones.
     */
    private int type;
    private int status;
    /**
     * The invoice title. The company fields below are stored as received whatever the type, so for
     * personal invoices they may well be empty.
     */
    private String head;
    /**
     * Tax code, bank, account and register address and phone belong to the company title data.
     * They are plain strings with no validation.
     */
    private String taxCode;
    private String bank;
    private String bankAccount;
    private String enterpriseRegisterAddress;
    private String enterpriseRegisterPhone;
    /**
     * Contact email and phone are independent of the title data above.
     */
    private String email;
    private String phone;
    /**
     * The snake_case name is kept in the field and in its accessors getInvoice_order_num and
     * setInvoice_order_num.
     */
    private String invoice_order_num;
    /**
     * Read with geteInvoiceUrl (lowercase e) but written with setEInvoiceUrl. Callers must use
     * these exact names.
     */
    private String eInvoiceUrl;
    /**
     * Kept as the raw string from the reply, with no parsing here.
     */
    private String createdAt;

    public float getAmount() {
        return amount;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getHead() {
        return head;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getEnterpriseRegisterAddress() {
        return enterpriseRegisterAddress;
    }

    public String getEnterpriseRegisterPhone() {
        return enterpriseRegisterPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getInvoice_order_num() {
        return invoice_order_num;
    }

    public String geteInvoiceUrl() {
        return eInvoiceUrl;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public void setEnterpriseRegisterAddress(String enterpriseRegisterAddress) {
        this.enterpriseRegisterAddress = enterpriseRegisterAddress;
    }

    public void setEnterpriseRegisterPhone(String enterpriseRegisterPhone) {
        this.enterpriseRegisterPhone = enterpriseRegisterPhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setInvoice_order_num(String invoice_order_num) {
        this.invoice_order_num = invoice_order_num;
    }

    public void setEInvoiceUrl(String eInvoiceUrl) {
        this.eInvoiceUrl = eInvoiceUrl;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
