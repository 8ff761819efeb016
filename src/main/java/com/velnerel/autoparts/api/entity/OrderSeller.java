/*
 * The selling company of a shop order: id, name and location.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

/**
 * A plain bean whose getters and setters store and return each field as is, with no checks; being
 * Serializable lets it be written out together with the order that holds it.
 */
public class OrderSeller implements Serializable {
    /**
     * As an int, id reads 0 until it is set.
     */
    private int id;
    private String name;
    private String province;
    private String city;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
