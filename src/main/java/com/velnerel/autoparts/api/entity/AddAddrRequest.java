/*
 * Body for adding or updating a delivery address; id stays 0 for a new address.
 */
package com.velnerel.autoparts.api.entity;

/**
 * Has setters and no getters. Its values leave the object only through its fields.
 */
public class AddAddrRequest {
    /**
     * For an update, set this to the existing Address.getId. Otherwise leave it at the int
     * default.
     */
    private int id;
    private String name;
    private String phone;
    private String province;
    /**
     * When copying from an Address, take the city from getOrgCity: getCity returns "" for "市辖区"
     * and would send a blank city.
     */
    private String city;
    private String area;
    private String details;
    /**
     * Plain boolean, false unless set.
     */
    private boolean isdefault;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }
}
