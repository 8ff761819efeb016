/*
 * Carries the result of a VIN lookup: a result code and message, a brand code and name, and a list
 * of VinItem entries.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class VinModel implements Serializable {
    private int resCode;
    /**
     * vin is public and has no accessors, so other code reads and writes this field directly,
     * unlike every other field of the class.
     */
    public String vin;
    private String brandCode;
    private String name;
    private String resMessage;
    private List<VinItem> vins;

    public String getBrandCode() {
        return brandCode;
    }

    public String getName() {
        return name;
    }

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public List<VinItem> getVins() {
        return vins;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setName(String name) {
        this.name = name ;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    public void setVins(List<VinItem> vins) {
        this.vins = vins;
    }
}
