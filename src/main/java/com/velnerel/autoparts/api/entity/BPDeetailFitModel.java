/*
 * Holds one vehicle that a part fits, with body type, capacity, description, model year and power
 * as plain text fields. BPDetailResponseData keeps a list of these as its UsedInVehicles entries.
 * Each getter returns its field unchanged, and each setter overwrites it without checks.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class BPDeetailFitModel implements Serializable {
    /**
     * The class is Serializable and declares no serialVersionUID, so renaming, adding or removing
     * any of these capitalised fields changes its default serialized form.
     */
    private String BodyType;
    private String Capacity;
    private String Description;
    private String ModelYear;
    /**
     * Power is stored twice, in PS and in kW, as two independent strings: nothing here derives one
     * from the other.
     */
    private String PowerInPS;
    private String PowerInkW;

    public String getBodyType() {
        return BodyType;
    }

    public String getCapacity() {
        return Capacity;
    }

    public String getDescription() {
        return Description;
    }

    public String getModelYear() {
        return ModelYear;
    }

    public String getPowerInPS() {
        return PowerInPS;
    }

    public String getPowerInkW() {
        return PowerInkW;
    }

    public void setBodyType(String bodyType) {
        BodyType = bodyType;
    }

    public void setCapacity(String capacity) {
        Capacity = capacity;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setModelYear(String modelYear) {
        ModelYear = modelYear;
    }

    public void setPowerInPS(String powerInPS) {
        PowerInPS = powerInPS;
    }

    public void setPowerInkW(String powerInkW) {
        PowerInkW = powerInkW;
    }
}
