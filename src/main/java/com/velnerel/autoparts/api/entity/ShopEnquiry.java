/*
 * Pairs an inquiry id and serial number with a list of ShopCompany groups. It has no logic:
 * getCompanyItems returns the stored list itself, so changes made through it show here.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class ShopEnquiry implements Serializable {

    private int inquiryId;
    private String inquirySn;
    private List<ShopCompany> companyItems;

    public List<ShopCompany> getCompanyItems() {
        return companyItems;
    }

    public int getInquiryId() {
        return inquiryId;
    }

    public String getInquirySn() {
        return inquirySn;
    }

    public void setCompanyItems(List<ShopCompany> companyItems) {
        this.companyItems = companyItems;
    }

    public void setInquiryId(int inquiryId) {
        this.inquiryId = inquiryId;
    }

    public void setInquirySn(String inquirySn) {
        this.inquirySn = inquirySn;
    }
}
