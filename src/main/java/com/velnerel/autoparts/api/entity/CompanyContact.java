/*
 * A contact person of a company: name, phone and QQ number.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

/**
 * All three are Strings, so phone and qq keep leading zeros or a plus sign as received. No format
 * check is made.
 */
public class CompanyContact implements Serializable {
    private String name;
    private String phone;
    private String qq;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getQq() {
        return qq;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
