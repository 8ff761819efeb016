/*
 * What another screen hands to PublishEnquiryActivity under "data" to start an enquiry: the vehicle
 * (a VIN, or a brand when there is none) and the parts to ask for.
 */
package com.velnerel.autoparts.enquiry.model;

import com.velnerel.autoparts.api.entity.SearchQuickData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnquiryDraft implements Serializable {

    private String vin;
    private String brandCode;
    private String brandName;
    private List<SearchQuickData> parts = new ArrayList<>();

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public List<SearchQuickData> getParts() {
        return parts;
    }

    public void setParts(List<SearchQuickData> parts) {
        this.parts = parts;
    }
}
