/*
 * Describes one recommended service with its name, type, id, price and unit, plus a selection
 * flag; values are stored as given without range or consistency checks.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class Recommed implements Serializable {
    private String serviceName;
    private String typeName;
    private int serviceId;
    /**
     * The numeric unit and the displayUnit text are set separately, so nothing keeps the two in
     * agreement.
     */
    private int unit;
    private String displayUnit;
    /**
     * Held as a float, so a decimal amount such as 0.1 is stored only approximately.
     */
    private float price;
    private String description;
    /**
     * A public field with no accessors, false by default; it is not transient, so Java
     * serialization keeps its current value.
     */
    public boolean selected;

    public String getDescription() {
        return description;
    }

    public String getDisplayUnit() {
        return displayUnit;
    }

    public float getPrice() {
        return price;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUnit() {
        return unit;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayUnit(String displayUnit) {
        this.displayUnit = displayUnit;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
