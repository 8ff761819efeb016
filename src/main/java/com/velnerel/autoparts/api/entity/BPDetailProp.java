/*
 * Holds one named property of a part, with brand, name, OE number and value as strings and plain
 * accessors. BPDetailPropInfo groups these into three lists, and BPDetailResponseData reuses the
 * type for its OE numbers.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class BPDetailProp implements Serializable {
    private String Brand;
    private String Name;
    private String OENumber;
    private String Value;

    public String getBrand() {
        return Brand;
    }

    public String getName() {
        return Name;
    }

    public String getOENumber() {
        return OENumber;
    }

    public String getValue() {
        return Value;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOENumber(String OENumber) {
        this.OENumber = OENumber;
    }

    public void setValue(String value) {
        Value = value;
    }
}
