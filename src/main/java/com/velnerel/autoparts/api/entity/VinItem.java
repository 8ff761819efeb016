/*
 * One VIN found by a VIN lookup.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class VinItem implements Serializable {
    private String vin;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
