/*
 * Holds the recipient stored with an invoice when it is saved: an address, a more detailed part of
 * that address, and the recipient's name and phone number. All four are plain strings kept exactly
 * as set, so empty or null values pass through without any check or default.
 */
package com.velnerel.autoparts.api.entity;

/**
 * 在保存发票信息时，发票中储存的收件人信息
 */
public class SaveReceiveInfo {
    /** 收货地址 */
    private String address;
    /** 收货人地区的详细信息 */
    private String addressDetail;
    /** 收货人姓名 */
    private String addressee;
    /** 收货人电话 */
    private String addresseePhone;

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAddressee() {
        return addressee;
    }

    public String getAddresseePhone() {
        return addresseePhone;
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
}
