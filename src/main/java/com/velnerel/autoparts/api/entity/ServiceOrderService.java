/*
 * Describes one service on an order, with the price kept as a String and a numeric unit that
 * getUnitStr turns into a display suffix.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class ServiceOrderService implements Serializable {
    private int id;
    private String serviceName;
    private String serviceDescription;
    /**
     * Stored as text, so any arithmetic needs parsing in the caller.
     */
    private String servicePrice;
    private int unit;
    private boolean isSpecial;

    public int getId() {
        return id;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public int getUnit() {
        return unit;
    }

    /**
     * The special flag is checked first and overrides the unit: a special service with unit 3 gets
     * an empty string, a non-special one with unit 3 gets the monthly suffix, and an unlisted unit
     * such as 4 also gets an empty string.
     */
    public String getUnitStr() {
        if (isSpecial) {
            return "";
        }
        //3: Monthly;
        //2: Daily;
        //5: Yearly;
        switch (unit) {
            case 3:
                return "（包月）";

            case 2:
                return "（包天）";

            case 5:
                return "（包年）";

            default:
                return "";
        }
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setServiceDescription(String serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }
}
