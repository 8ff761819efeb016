/*
 * Identifies a part by brand code and OE number, using capitalised field names. Both values are
 * set together by the constructor and can be replaced individually through the setters.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class StockPart implements Serializable {

    private String BrandCode;
    private String OeNo;

    public StockPart(String brandCode, String oeNo) {
        BrandCode = brandCode;
        OeNo = oeNo;
    }

    public String getBrandCode() {
        return BrandCode;
    }

    public void setBrandCode(String brandCode) {
        BrandCode = brandCode;
    }

    public String getOeNo() {
        return OeNo;
    }

    public void setOeNo(String oeNo) {
        OeNo = oeNo;
    }
}
