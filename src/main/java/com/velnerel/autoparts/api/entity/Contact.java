/*
 * Holds a contact card's text fields, a brand name and a list of ContactBrandPart entries, all
 * stored as given with no validation or derived data. It has every field of ContactInfo plus
 * Email, LogoUrl, WechatImageUrl, Title, BrandName and BrandParts, but the two classes share no
 * type, so code that moves data between them must copy the fields one by one.
 */
package com.velnerel.autoparts.api.entity;

import java.io.Serializable;
import java.util.List;

public class Contact implements Serializable {
    /**
     * Field names keep their capitalized spelling, and reflection that binds by field name sees
     * these exact names, so renaming a field can change that binding even if its getter and setter
     * stay the same.
     */
    private String QQ;
    private String Contact;
    private String DetailAddress;
    private String Email;
    private String MobilePhone;
    private String Homepage;
    private String LogoUrl;
    private String Name;
    private String Telephone;
    private String Wechat;
    /**
     * Java serialization of a Contact also writes this list, so the runtime list and each element
     * must be serializable; ContactBrandPart implements Serializable, and a null list is written
     * as null.
     */
    private List<ContactBrandPart> BrandParts;
    private String BrandName;
    private String WechatImageUrl;
    private String Title;

    public String getBrandName() {
        return BrandName;
    }

    /**
     * Returns the stored list itself, so changes made through the result also change this contact.
     */
    public List<ContactBrandPart> getBrandParts() {
        return BrandParts;
    }

    public String getContact() {
        return Contact;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public String getEmail() {
        return Email;
    }

    public String getHomepage() {
        return Homepage;
    }

    public String getLogoUrl() {
        return LogoUrl;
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

    public String getTitle() {
        return Title;
    }

    public String getWechat() {
        return Wechat;
    }

    public String getWechatImageUrl() {
        return WechatImageUrl;
    }

    public void setBrandName(String value) {
        this.BrandName = value;
    }

    public void setBrandParts(List<ContactBrandPart> value) {
        this.BrandParts = value;
    }

    public void setContact(String value) {
        this.Contact = value;
    }

    public void setDetailAddress(String value) {
        this.DetailAddress = value;
    }

    public void setEmail(String value) {
        this.Email = value;
    }

    public void setHomepage(String value) {
        this.Homepage = value;
    }

    public void setLogoUrl(String value) {
        this.LogoUrl = value;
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

    public void setTitle(String value) {
        this.Title = value;
    }

    public void setWechat(String value) {
        this.Wechat = value;
    }

    public void setWechatImageUrl(String value) {
        this.WechatImageUrl = value;
    }
}
