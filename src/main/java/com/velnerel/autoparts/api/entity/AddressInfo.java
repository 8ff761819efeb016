/*
 * Receiver of an order: phone, name and the full address in one string.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

/**
 * Unlike Address, it has no province, city or area split. address holds the whole text as one
 * string.
 */
public class AddressInfo implements Serializable {
    private String phone;
    private String name;
    private String address;

    /**
     * All three fields stay null with this constructor.
     */
    public AddressInfo() {
    }

    /**
     * The argument order is phone, name, address. All three are Strings, so swapped arguments
     * still compile.
     */
    public AddressInfo(String phone, String name, String address) {
        this.phone = phone;
        this.name = name;
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
