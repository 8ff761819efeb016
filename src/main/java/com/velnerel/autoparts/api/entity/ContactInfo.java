/*
 * Holds eight contact strings with plain accessors, using the same names and capitalized spellings
 * as the matching fields in Contact but without email, logo, title or brand data. It holds only
 * strings, so Java serialization has no nested objects to handle. Unset fields stay null, and the
 * setters accept null or empty values without checks.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    /**
     * Capitalized field names are kept as they stand, and reflection that binds by field name sees
     * them exactly as written.
     */
    private String QQ;
    private String Contact;
    private String DetailAddress;
    private String MobilePhone;
    private String Homepage;
    private String Name;
    private String Telephone;
    private String Wechat;

    public String getContact() {
        return Contact;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public String getHomepage() {
        return Homepage;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getName() {
        return Name;
    }

    public String getQQ() {
        return QQ;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getWechat() {
        return Wechat;
    }

    public void setContact(String value) {
        this.Contact = value;
    }

    public void setDetailAddress(String value) {
        this.DetailAddress = value;
    }

    public void setHomepage(String value) {
        this.Homepage = value;
    }

    public void setMobilePhone(String value) {
        this.MobilePhone = value;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public void setQQ(String value) {
        this.QQ = value;
    }

    public void setTelephone(String value) {
        this.Telephone = value;
    }

    public void setWechat(String value) {
        this.Wechat = value;
    }
}
