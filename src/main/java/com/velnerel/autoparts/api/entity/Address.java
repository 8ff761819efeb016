/*
 * A delivery address of the member: receiver, phone, province/city/area, street details and
 * the default flag. getCity blanks the "市辖区" placeholder city, like Stock and SPGoodDetail do.
 */
package com.velnerel.autoparts.api.entity;

import com.velnerel.xhero.util.StringUtil;

import java.io.Serializable;

public class Address implements Serializable {
    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String details;
    private boolean isdefault;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return StringUtil.isEmpty(city) || "市辖区".equals(city) ? "" : city;
    }

    public String getArea() {
        return area;
    }

    public String getDetails() {
        return details;
    }

    public boolean getIsdefault() {
        return isdefault;
    }

    /**
     * The city as stored; getCity blanks "市辖区" for display, this keeps it for the area picker
     * and for requests that need the real value.
     */
    public String getOrgCity() {
        return city;
    }

    /**
     * True when province, city and area are all filled, i.e. the area picker can preselect it.
     */
    public boolean isAreaUseful() {
        return !StringUtil.isEmpty(province) && !StringUtil.isEmpty(city) && !StringUtil.isEmpty(area);
    }

    /**
     * True when the address can receive goods: receiver name, phone, area and details are set.
     */
    public boolean isUseful() {
        return !StringUtil.isEmpty(name) && !StringUtil.isEmpty(phone) && isAreaUseful()
                && !StringUtil.isEmpty(details);
    }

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
