/*
 * A company found by name search: its name and unified credit code.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

/**
 * Both fields may be null when built with the no-argument constructor.
 */
public class CompanyItem implements Serializable {
    private String companyName;
    private String creditCode;

    public CompanyItem() {
    }

    /**
     * The argument order is companyName, then creditCode. Both are Strings, so a swap still
     * compiles.
     */
    public CompanyItem(String companyName, String creditCode) {
        this.companyName = companyName;
        this.creditCode = creditCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }
}
