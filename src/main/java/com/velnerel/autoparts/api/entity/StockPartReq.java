/*
 * Describes one part to query by brand code and OE number, plus an isReplace flag.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.Objects;

public class StockPartReq implements Serializable {
    private String brandCode;
    private String oeNo;
    private boolean isReplace;

    public StockPartReq(String brandCode, String oeNo, boolean isReplace) {
        this.brandCode = brandCode;
        this.oeNo = oeNo;
        this.isReplace = isReplace;
    }

    @Override
    public boolean equals(Object obj) {
        StockPartReq partReq = (StockPartReq) obj;
        if(partReq == null)
            return false;

        // Equality looks only at brand code and OE number, so two requests that differ only in
        // isReplace are equal. For example, ("A", "1", true) equals ("A", "1", false).
        return brandCode.equals(partReq.brandCode) && oeNo.equals(partReq.oeNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(brandCode, oeNo);
    }

    public boolean isReplace() {
        return isReplace;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getOeNo() {
        return oeNo;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setOeNo(String oeNo) {
        this.oeNo = oeNo;
    }

    public void setReplace(boolean replace) {
        isReplace = replace;
    }
}
