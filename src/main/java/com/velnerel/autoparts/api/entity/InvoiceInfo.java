/*
 * Holds invoice details and the receiving address and contact for an order, keyed by an id and a
 * member id. Most getters return the stored value. The address has two formatted views: one turns
 * slashes into dashes, and one removes both.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

/**
 * 创建订单 发票信息 快递收货人等信息
 */
public class InvoiceInfo {
    private int id;
    private int memberId;//%    int    商户Id
    private String head;//%    string    公司抬头
    private String taxCode;//%    string    公司税号
    private String invoiceAddress;//    %    string    开票地址
    private String invoicePhone;//    %    string    开票电话
    private String bank;//%    string    开户银行
    private String bankAccount;//    %    string    开户银行账号
    /**
     * Stored as given. Read it through getAddress or getAddressStr to get a formatted form.
     */
    private String address;
    private String addressDetail;//%    string    详细地址
    private String addressee;//    %    string    收件人
    private String addresseePhone;//    %    string    收件人手机号

    /**
     * An empty address gives "". Otherwise every slash becomes a dash, so "A/B/C" reads "A-B-C".
     * The pattern is a regex, but a slash needs no escaping.
     */
    public String getAddress() {
        if(StringUtil.isEmpty(address)){
            return "";
        }
        return address.replaceAll("/","-");
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    /**
     * Removes dashes first and then slashes, joining the parts with nothing between them, so
     * "A-B/C" becomes "ABC". An empty address gives "".
     */
    public String getAddressStr() {
        if(StringUtil.isEmpty(address)){
            return "";
        }
        return address.replaceAll("-","").replaceAll("/","");
    }

    public String getAddressee() {
        return addressee;
    }

    public String getAddresseePhone() {
        return addresseePhone;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getHead() {
        return head;
    }

    public int getId() {
        return id;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public String getInvoicePhone() {
        return invoicePhone;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public void setAddresseePhone(String addresseePhone) {
        this.addresseePhone = addresseePhone;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public void setInvoicePhone(String invoicePhone) {
        this.invoicePhone = invoicePhone;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }
}
