/*
 * Keys a stock check by brand code and OE number. The class is serializable.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * 品牌 OE 唯一代表一个请求
 */
public class HasStockRequestEntity implements Serializable{
    private String brandCode;
    private String oeNo;

    public HasStockRequestEntity(String brandCode, String oeNo) {
        this.brandCode = brandCode;
        this.oeNo = oeNo;
    }

    /**
     * Two entities are equal when both the brand code and the OE number match by String.equals. So
     * a new entity built from the same pair equals the original, while null and objects of other
     * types never do.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null){
            return false;
        }
        if(!(obj instanceof HasStockRequestEntity)){
            return false;
        }
        HasStockRequestEntity entity = (HasStockRequestEntity) obj;
        if(brandCode.equals(entity.getBrandCode())
                && oeNo.equals(entity.getOeNo())){
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(brandCode, oeNo);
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
}
